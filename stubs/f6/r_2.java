// Stand-in for ExoPlayer's Log: e is info, g is warning.
package f6;

import android.util.Log;

public final class r_2 {
	public static void e(String tag, String message) {
		Log.i(tag, message);
	}

	public static void g(String tag, String message, Throwable throwable) {
		Log.w(tag, message, throwable);
	}
}
