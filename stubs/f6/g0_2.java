// Stand-in for ExoPlayer's Util: the running SDK level, a device string and locale-independent formatting.
package f6;

import android.os.Build;

import java.util.Locale;

public final class g0_2 {
	public static final int a = Build.VERSION.SDK_INT;
	public static final String e = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + a;

	public static String k(String format, Object... args) {
		return String.format(Locale.US, format, args);
	}
}
