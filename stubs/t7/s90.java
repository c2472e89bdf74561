// Stand-in for a Google Mobile Ads future callback that logs a failed task by name.
package t7;

import android.util.Log;

public class s90 {
    private final String name;

    public s90(String name, int kind) {
        this.name = name;
    }

    void a(Throwable error) {
        Log.w("Ads", name + " failed", error);
    }
}
