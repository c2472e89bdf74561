// Stand-in for Google Mobile Ads' client log.
package t7;

import android.util.Log;

public class h90 {
    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void b(String message) {
        Log.d("Ads", message);
    }
}
