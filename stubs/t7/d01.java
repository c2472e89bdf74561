// Stand-in for ExoPlayer's Log as shaded in Google Mobile Ads.
package t7;

import android.util.Log;

public class d01 {
    public static void e(String tag, String message) {
        Log.w(tag, message);
    }
}
