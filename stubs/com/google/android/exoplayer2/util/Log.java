// Stand-in for ExoPlayer's Log: i is info, w is warning.
package com.google.android.exoplayer2.util;

public final class Log {
	public static void i(String tag, String message) {
		android.util.Log.i(tag, message);
	}

	public static void w(String tag, String message, Throwable throwable) {
		android.util.Log.w(tag, message, throwable);
	}
}
