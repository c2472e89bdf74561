// Stand-in for a Google Mobile Ads internal error receiver: logs the error.
package t7;

import android.util.Log;

public class kp0 {
    public void w0(ym1 error) {
        Log.w("Ads", "Ad error " + error.code);
    }
}
