package media.util;

import a8.ma_2;

import android.graphics.Color;
import android.os.Trace;
import android.text.Spannable;

import com.google.android.exoplayer2.util.Util;

import f8.q1_2;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import t7.d01;
import t7.ir0;
import t7.j12;
import t7.jl0;
import t7.kp0;
import t7.n;
import t7.nb2;
import t7.q51;
import t7.r90;
import t7.s90;
import t7.ym1;
import t7.zh0;
import t7.zv1;

public final class MediaUtils implements q1_2, nb2, ir0 {

	public static final MediaUtils INSTANCE = new MediaUtils();
	public static final MediaUtils INSTANCE_2 = new MediaUtils();
	public static final jl0 VARIANT_ZERO = new jl0(0);
	public static final MediaUtils INSTANCE_3 = new MediaUtils();
	public static final zh0 VARIANT_TWO = new zh0(2);
	public static final int[] AC3_BLOCK_COUNTS = {1, 2, 3, 6};
	public static final int[] AC3_SAMPLE_RATES = {48000, 44100, 32000};
	public static final int[] AC3_HALF_SAMPLE_RATES = {24000, 22050, 16000};
	public static final int[] AC3_CHANNEL_COUNTS = {2, 1, 2, 3, 3, 4, 4, 5};
	public static final int[] AC3_BITRATES_KBPS = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576,
			640};
	/**
	 * Indexed by frameSizeCode / 2, like AC3_BITRATES_KBPS. Both tables hold 19 entries.
	 */
	public static final int[] AC3_FRAME_SIZES_44100 = {69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114,
			1253, 1393};

	/**
	 * Discards all SEI messages from the provided buffer other than close caption SEI messages.
	 *
	 * @param buffer A buffer input from which SEI messages should be discarded. The position will be
	 * modified.
	 * @param outputs An array of outputs whose format is determined by the format of the stream to
	 * which they will send the consumed bytes.
	 */
	public static void consumeSeiMessages(long presentationTimeUs, q51 buffer, n[] outputs) {
		// Each message needs at least a type byte and a size byte, so the loop ends when fewer
		// than two remain.
		while (buffer.c - buffer.b > 1) {
			int payloadType = 0;
			int byteValue;
			// Type and size are each coded as a run of 255 bytes plus a final byte below 255, and
			// all of them are summed. For example, a type of 300 arrives as 255, 45.
			do {
				if (buffer.c - buffer.b == 0) {
					// Running out of data partway through a value gives -1. For the size, this
					// sends the message to the malformed branch below.
					payloadType = -1;
					break;
				}
				byteValue = buffer.o();
				payloadType += byteValue;
			} while (byteValue == 255);

			int payloadSize = 0;
			do {
				if (buffer.c - buffer.b == 0) {
					payloadSize = -1;
					break;
				}
				byteValue = buffer.o();
				payloadSize += byteValue;
			} while (byteValue == 255);

			// Process the payload.
			int nextPayloadPosition = buffer.b + payloadSize;
			// If the size is -1 or larger than what remains, the rest of the unit is skipped
			// instead of reading past its end.
			if (payloadSize == -1 || payloadSize > buffer.c - buffer.b) {
				d01.e("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
				nextPayloadPosition = buffer.c;
			} else if (payloadType == 4 && payloadSize >= 8) {
				int countryCode = buffer.o();
				int providerCode = buffer.r();
				int userIdentifier = 0;
				if (providerCode == 49) {
					userIdentifier = buffer.j();
				}
				int userDataTypeCode = buffer.o();
				if (providerCode == 47) {
					buffer.g(1);
				}

				// A message is forwarded only when the country, provider and data-type codes all
				// match. Provider 49 must also carry the GA94 identifier.
				boolean messageIsSupportedCeaCaption =
						countryCode == 181
								&& (providerCode == 49 || providerCode == 47)
								&& userDataTypeCode == 3;
				if (providerCode == 49) {
					messageIsSupportedCeaCaption &= userIdentifier == 0x47413934; // GA94
				}

				if (messageIsSupportedCeaCaption) {
					consumeCaptionData(presentationTimeUs, buffer, outputs);
				}

			}
			// Reading always resumes at the position computed before the payload was parsed,
			// however much of the payload was consumed or ignored.
			buffer.f(nextPayloadPosition);
		}
	}

	/**
	 * Consumes CEA-708 captioning data associated with a closed caption SEI message.
	 *
	 * @param presentationTimeUs The presentation time of the data, in microseconds.
	 * @param buffer The buffer from which data should be consumed. The position will be modified.
	 * @param outputs The outputs to which this data should be sent.
	 */
	public static void consumeCaptionData(long presentationTimeUs, q51 buffer, n[] outputs) {

		int ccDataA = buffer.o();
		// Without the 0x40 flag, nothing is consumed after this first byte.
		if ((ccDataA & 0x40) != 0) { // process_cc_data_flag
			buffer.g(1); // The ccPriority byte is skipped
			// Each caption entry is 3 bytes. For example, a first byte of 0x45 has the flag set
			// and a count of 5, giving 15 bytes.
			int ccCount = (ccDataA & 0x1F) * 3; // cc_count
			int startPosition = buffer.b;
			for (n output : outputs) {
				// Every output restarts at the same saved position, so each one receives identical
				// caption bytes.
				buffer.f(startPosition);
				output.b(buffer, ccCount);
				if (presentationTimeUs != -9223372036854775807L) {
					output.c(presentationTimeUs, 1, ccCount, 0, null);
				}
			}
		}
	}

	@Override
	public Object zza_3() {
		return ma_2.x.zza().p();
	}

	public static void replaceSpan(
			Spannable charSequence, Object spanObject, int start, int end) {
		// Remove spans of the same type with the same bounds and flags before setting the new one.
		for (Object otherSpanObject : charSequence.getSpans(start, end, spanObject.getClass())) {
			// Only spans of the same type with exactly these bounds and SPAN_EXCLUSIVE_EXCLUSIVE
			// flags are removed, so repeated calls do not stack duplicates. Other overlapping
			// spans stay.
			if (charSequence.getSpanStart(otherSpanObject) == start
					&& charSequence.getSpanEnd(otherSpanObject) == end
					&& charSequence.getSpanFlags(otherSpanObject) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) {
				charSequence.removeSpan(otherSpanObject);
			}
		}

		charSequence.setSpan(spanObject, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	/**
	 * Calls {@code Trace.beginSection(String)} on API 18 and above, otherwise does nothing.
	 */
	public static void beginTraceSection(String tag) {
		// beginTraceSection and endTraceSection must be called in pairs on the same thread.
		if (Util.SDK_INT >= 18) {
			Trace.beginSection(tag);
		}
	}

	/**
	 * Returns a css selector. Matches any style that applies to the given class.
	 */
	public static String cssClassSelector(String textClass) {
		// For example, "title" gives ".title,.title *", which matches the element and all its
		// descendants.
		return "." + textClass + ",." + textClass + " *";
	}

	/**
	 * Calls {@code Trace.endSection()} on API 18 and above, otherwise does nothing.
	 */
	public static void endTraceSection() {
		if (Util.SDK_INT >= 18) {
			Trace.endSection();
		}
	}

	public static final Class toBoxedClass(
			kotlin.reflect.KClass kClass) {
		Intrinsics.checkNotNullParameter(kClass, "<this>");
		Class<?> javaClass = ((kotlin.jvm.internal.ClassBasedDeclarationContainer) kClass).getJClass();
		// Preset to Double.class, so the "double" case only needs to break.
		Class<?> boxedClass = Double.class;
		// Classes that are not primitive are returned unchanged.
		if (!javaClass.isPrimitive()) {
			return javaClass;
		}
		switch (javaClass.getName()) {
			case "boolean":
				boxedClass = Boolean.class;
				break;
			case "int":
				boxedClass = Integer.class;
				break;
			case "long":
				boxedClass = Long.class;
				break;
			case "short":
				boxedClass = Short.class;
				break;
			case "byte":
				boxedClass = Byte.class;
				break;
			case "float":
				boxedClass = Float.class;
				break;
			case "char":
				boxedClass = Character.class;
				break;
			case "double":
				break;
			case "void":
				boxedClass = Void.class;
				break;
			default:
				return javaClass;
		}
		return boxedClass;
	}

	/**
	 * Converts an ARGB color to a CSS color.
	 */
	public static String toRgbaString(int color) {
		// Alpha is scaled to 0–1 with three decimals, so 128 becomes 0.502. The other channels
		// stay in 0–255.
		return Util.formatInvariant("rgba(%d,%d,%d,%.3f)", Color.red(color), Color.green(color),
				Color.blue(color), Color.alpha(color) / 255.0);
	}

	public static String hpkeKemName(int kemId) {
		// Ids outside 2 to 6 give UNRECOGNIZED, which is distinct from the KEM_UNKNOWN returned
		// for 2.
		switch (kemId) {
			case (2):
				return "KEM_UNKNOWN";
			case (3):
				return "DHKEM_X25519_HKDF_SHA256";
			case (4):
				return "DHKEM_P256_HKDF_SHA256";
			case (5):
				return "DHKEM_P384_HKDF_SHA384";
			case (6):
				return "DHKEM_P521_HKDF_SHA512";
			default:
				return "UNRECOGNIZED";
		}
	}

	public static Date fromMacTimestamp(long macTimestamp) {
		// MAC epoch timestamp is seconds since Jan 01 1904.
		// Java epoch timestamp is milliseconds since Jan 01 1970.
		// Bias is seconds from Jan 01 1904 to Jan 01 1970
		long macTimestampBias = -2082844800;
		// The bias is added while the value is still in seconds, then converted to milliseconds.
		// For example, 2082844800 gives Date(0).
		return new Date((macTimestamp + macTimestampBias) * 1000);
	}

	public static void addSuppressedSafely(Throwable throwable, Throwable throwableToSuppress) {
		try {
			// The method is looked up by reflection. A runtime without addSuppressed throws
			// NoSuchMethodException, which is caught below along with any invocation failure. In
			// that case the throwable is simply not attached.
			Method method =
					Throwable.class.getDeclaredMethod("addSuppressed", new Class[]{Throwable.class});
			method.invoke(throwable, throwableToSuppress);
		} catch (Exception e) {
			// Do nothing.
		}
	}


	public static void postSafely(j12 future, String name) {
		zv1.G(future, new s90(name, 0), r90.f);
	}

	/**
	 * Returns the AC-3 frame length in bytes.
	 *
	 * @param sampleRateCode The sample rate code for the stream.
	 * @param frameSizeCode  The frame size code for the stream.
	 * @return The corresponding frame size in bytes, or -1 if the frame size parameters are invalid.
	 */
	public static int frameLength(int sampleRateCode, int frameSizeCode) {
		// For example, sampleRateCode 1 (44100 Hz) with frameSizeCode 5 gives (104 + 1) * 2 = 210
		// bytes. At 48000 Hz, frameSizeCode 4 gives 4 * 48 = 192.
		int halfFrameSizeCode = frameSizeCode / 2;
		// frameSizeCode can be at most 37, since 38 / 2 would index past the 19 table entries.
		if (sampleRateCode < 0
				|| sampleRateCode >= AC3_SAMPLE_RATES.length
				|| frameSizeCode < 0
				|| halfFrameSizeCode >= AC3_BITRATES_KBPS.length) {
			// Invalid values provided.
			return -1;
		}
		int sampleRate = AC3_SAMPLE_RATES[sampleRateCode];
		if (sampleRate == 44100) {
			// Only at 44100 Hz does the low bit of frameSizeCode add to the length, as 2 extra
			// bytes.
			return (AC3_FRAME_SIZES_44100[halfFrameSizeCode] + (frameSizeCode & 1)) * 2;
		}
		int bitrate = AC3_BITRATES_KBPS[halfFrameSizeCode];
		if (sampleRate == 32000) {
			// At 32000 Hz a frame is 6 bytes per kbps of bitrate; at 48000 Hz it is 4.
			return 6 * bitrate;
		} else {
			return 4 * bitrate;
		}
	}

	/**
	 * Returns a {@link Cipher} for the given {@code transformation}, taken from {@code provider}
	 * when it is not null.
	 */
	@Override
	public Object a(String transformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
		return provider == null ? Cipher.getInstance(transformation) : Cipher.getInstance(transformation, provider);
	}


	public Object parse(JsonReader jsonReader, float scale) throws java.io.IOException {
		return FloatParser.INSTANCE.parse(jsonReader, scale);
	}

	@Override
	public void d(Object errorReceiver) {
		((kp0) errorReceiver).w0(ym1.d(11, null,
				null));
	}

}
