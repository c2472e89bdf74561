// Stand-in for ExoPlayer's Util: the running SDK level, a device string and locale-independent formatting.
package com.google.android.exoplayer2.util;

import android.os.Build;

import java.util.Locale;

public final class Util {
	public static final int SDK_INT = Build.VERSION.SDK_INT;
	public static final String DEVICE_DEBUG_INFO = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + SDK_INT;

	public static String formatInvariant(String format, Object... args) {
		return String.format(Locale.US, format, args);
	}
}
