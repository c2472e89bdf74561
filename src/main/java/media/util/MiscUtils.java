package media.util;

import a8.ma_2;

import android.graphics.Color;
import android.util.Base64;

import f8.q1_2;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;

import com.airbnb.lottie.parser.moshi.JsonReader;

import kotlin.coroutines.CoroutineContext;

import kotlin.ExceptionsKt;

public class MiscUtils implements q1_2 {

	public static final MiscUtils INSTANCE = new MiscUtils();

	public static final MiscUtils INSTANCE_2 = new MiscUtils();

	public MiscUtils() {
	}

	/**
	 * The handler found in the context is used if there is one. If that handler throws something
	 * other than the original exception, a wrapping RuntimeException goes to handleUncaughtCoroutineException in its place.
	 */
	public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
		try {
			CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
			if (handler != null) {
				handler.handleException(context, exception);
				return;
			}
		} catch (Throwable handlerException) {
			if (exception != handlerException) {
				RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
				ExceptionsKt.addSuppressed(runtimeException, exception);
				exception = runtimeException;
			}
			CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
			return;
		}
		CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
	}


	@Override
	public Object zza_3() {
		return ma_2.x.zza().o();
	}

	/**
	 * Assumes lower <= upper. For example, clamp(300, 0, 255) returns 255.
	 */
	public static int clamp(int value, int lower, int upper) {
		if (value < lower) {
			return lower;
		} else if (value > upper) {
			return upper;
		}
		return value;
	}

	public static String encodeBase64(byte[] source) {
		if (source == null) return null;
		// Base64.DEFAULT splits long output into lines separated by newlines.
		return Base64.encodeToString(source, Base64.DEFAULT);
	}

	public static boolean allowsBody(String method) {
		// The comparison is case-sensitive, so "get" counts as allowing a body. A null method
		// throws NullPointerException.
		return !method.equals("GET") && !method.equals("HEAD");
	}

	public static String toHex(byte[] bytes) {
		StringBuilder result = new StringBuilder(2 * bytes.length);
		int len = bytes.length;

		for (int i = 0; i < len; i++) {
			// Masking makes the byte unsigned: -1 becomes 255 and prints as "ff". The output is
			// always two characters per byte.
			int b = bytes[i] & 255;
			result.append("0123456789abcdef".charAt(b >> 4));
			result.append("0123456789abcdef".charAt(b & 15));
		}
		return result.toString();
	}

	/**
	 * Reads four color components r, g, b, a, optionally wrapped in an array,
	 * and returns them as an ARGB color int.
	 */
	public Object parse(JsonReader jsonReader, float scale) throws java.io.IOException {
		boolean isArray = jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY;
		if (isArray) jsonReader.beginArray();

		double r = jsonReader.nextDouble();
		double g = jsonReader.nextDouble();
		double b = jsonReader.nextDouble();
		double a = jsonReader.nextDouble();

		if (isArray) jsonReader.endArray();

		// Some animations have the color components defined between [0,1]
		// while others have them defined between [0,255]
		// If all the color components are less than 1, then they are all assumed to be
		// between [0,1].  If any are over 1, then all are assumed to be between [0,255]
		if (r <= 1 && g <= 1 && b <= 1) {
			// For example, (0.5, 0.5, 0.5, 1) gives 127, 127, 127, 255, because the int cast
			// truncates 127.5. Alpha is scaled only if it too is at most 1.
			r *= 255;
			g *= 255;
			b *= 255;
			if (a <= 1) a *= 255;
		}

		return Color.argb((int) a, (int) r, (int) g, (int) b);
	}
}
