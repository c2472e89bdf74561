/*
 * Callback contract that delivers a message identifier together with a Bundle of its data.
 */
package app.callbacks;

import android.os.Bundle;

public interface MessageListener {
    void onMessage(String what, Bundle data);
}
