/*
 * Robolectric tests that call the app's utility helpers directly and check concrete results: AC-3
 * frame sizes, SEI and caption parsing into track outputs, span replacement, colour, date, hex and
 * Base64 conversions, JSON colour parsing, text appearance and font weight, theme attribute
 * lookup, per-name session preference files, the Retrofit JSON converters and the factory random.
 * The SEI tests build q51 buffers from int tables with bytes() and capture what reaches each
 * output with Recorder. The text and theme tests resolve attributes through a context themed with
 * R.style.AppTheme. conversions changes the default locale and restores it in finally.
 */
package com.sydenex.hablarcondios;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.ContextThemeWrapper;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.google.android.material.resources.TextAppearanceFontCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.*;
import java.util.concurrent.ThreadLocalRandom;

import app.factory.ComponentFactory;
import app.random.DefaultHandle;
import app.session.SessionPrefs;
import media.util.MediaUtils;
import media.util.MiscUtils;
import net.synovel.JsonConverterFactory;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;
import retrofit2.Converter;
import retrofit2.Retrofit;
import t7.n;
import t7.q51;
import ui.font.FontWeightHelper;
import ui.font.TextAppearance;
import ui.font.ThemeAttrs;

/** The utility calls kept in the tree give what their code and comments describe. */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    /** Track output recording each sample's bytes and metadata. */
    static final class Recorder implements n {
        /**
         * Entries are appended in the order the code under test calls b and c, so comparing with
         * an expected list checks order as well as content.
         */
        final List<String> log = new ArrayList<>();

        public void b(q51 data, int length) {
            // Bytes are logged as signed Java values, so 0xFC appears as -4 in the expected
            // strings.
            log.add(Arrays.toString(Arrays.copyOfRange(data.data, data.b, data.b + length)));
            data.g(length);
        }

        public void c(long timeUs, int flags, int size, int offset, Object cryptoData) {
            // Logged as time/flags/size/offset; the crypto data is ignored.
            log.add(timeUs + "/" + flags + "/" + size + "/" + offset);
        }
    }

    /**
     * ByteArrayOutputStream.write keeps each int's low eight bits, so values such as 0xFF and 'G'
     * can be mixed in one table.
     */
    private static q51 bytes(int[]... parts) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int[] part : parts) for (int v : part) out.write(v);
        return new q51(out.toByteArray());
    }

    private static Context themed() {
        // AppTheme supplies the attributes that the text-appearance and theme tests resolve.
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    // AC-3: 4 or 6 bytes per kbps at 48/32 kHz, the word table plus the low bit at 44.1 kHz, -1 outside the tables.
    @Test
    public void ac3FrameLength() {
        // Each case is {first argument, second argument, expected}. 192 = 4 × 48 and 2560 = 4 ×
        // 640 at 0, 3840 = 6 × 640 at 2. At 1, 208 for code 4 becomes 210 for code 5. Codes 4 and
        // 5 share one table entry, as do 36 and 37. Code 38, a negative code, a first argument of
        // 3 or a negative one all give -1.
        int[][] cases = {{0, 4, 192}, {0, 5, 192}, {0, 37, 2560}, {1, 4, 208}, {1, 5, 210}, {1, 37, 2788},
                {2, 1, 192}, {2, 36, 3840}, {0, 38, -1}, {0, -1, -1}, {3, 4, -1}, {-1, 4, -1}};
        // The case array is the failure message, so a mismatch names its inputs.
        for (int[] c : cases) assertEquals(Arrays.toString(c), c[2], MediaUtils.frameLength(c[0], c[1]));
    }

    // SEI: only GA94 (provider 49) and provider 47 captions of country 181 reach all outputs; 255-runs summed; bad tail skipped.
    @Test
    public void seiMessagesForwardOnlyCeaCaptions() {
        // filler holds 267 = 255 + 12 bytes, the size the "6, 0xFF, 12" message declares. Copies
        // of a forwarded caption message sit inside it at offsets 12 and 254, and they must not
        // come out.
        int[] filler = new int[255 + 12], fake = {4, 10, 181, 0, 47, 3, 5, 0x41, 0xFF, 0xFC, 0xEE, 0xEE};
        System.arraycopy(fake, 0, filler, 12, 12);
        System.arraycopy(fake, 0, filler, 254, 12);
        // In order: a GA94 caption, where 0x42 gives 2 × 3 = 6 caption bytes; the same message
        // tagged GA95; a provider-47, country-181 caption, where 0x41 gives 3 bytes; three copies
        // that differ in one byte (country 180, provider 48, the byte after the provider) and give
        // nothing; a type written 0xFF, 4 that sums to 259; the type-6 filler; and a last message
        // claiming 50 bytes with only 10 left.
        q51 buffer = bytes(new int[]{
                4, 17, 181, 0, 49, 'G', 'A', '9', '4', 3, 0x42, 0xFF, 0xFC, 0x11, 0x22, 0xFD, 0x33, 0x44, 0xFF,
                4, 17, 181, 0, 49, 'G', 'A', '9', '5', 3, 0x42, 0xFF, 0xFC, 0x77, 0x77, 0xFD, 0x77, 0x77, 0xFF,
                4, 10, 181, 0, 47, 3, 5, 0x41, 0xFF, 0xFC, 0x55, 0x66,
                4, 10, 180, 0, 47, 3, 5, 0x41, 0xFF, 0xFC, 0x99, 0x99,
                4, 10, 181, 0, 48, 3, 5, 0x41, 0xFF, 0xFC, 0x98, 0x98,
                4, 10, 181, 0, 47, 4, 5, 0x41, 0xFF, 0xFC, 0x97, 0x97,
                0xFF, 4, 10, 181, 0, 47, 3, 9, 0x41, 0xFF, 0xFC, 0xAB, 0xAB,
                6, 0xFF, 12}, filler, new int[]{4, 50, 181, 0, 47, 3, 5, 0x41, 0xFF, 0xFC, 0xAD, 0xAD});
        Recorder first = new Recorder(), second = new Recorder();
        // Both outputs get identical logs, and each sample is followed by its own c call at time
        // 1000.
        MediaUtils.consumeSeiMessages(1000, buffer, new n[]{first, second});
        // Each sample is logged as its bytes, then 1000/1/size/0, where size is the triplet count
        // times 3.
        List<String> expected = Arrays.asList("[-4, 17, 34, -3, 51, 68]", "1000/1/6/0", "[-4, 85, 102]", "1000/1/3/0");
        assertEquals(expected, first.log);
        assertEquals(expected, second.log);
        // b reaching c shows that the type-259 message, the filler and the cut-off last message
        // were all passed over.
        assertEquals(buffer.c, buffer.b);

        // The last byte (rbsp trailing bits) is left; a size cut off by the end skips the rest.
        q51 trailing = bytes(new int[]{4, 10, 181, 0, 47, 3, 5, 0x41, 0xFF, 0xFC, 1, 2, 0x80});
        // One Recorder is reused for the trailing, cut and caption-data calls, so its log shows
        // their combined output in order.
        Recorder out = new Recorder();
        MediaUtils.consumeSeiMessages(0, trailing, new n[]{out});
        assertEquals(trailing.c - 1, trailing.b);
        q51 cut = bytes(new int[]{5, 0xFF});
        MediaUtils.consumeSeiMessages(0, cut, new n[]{out});
        // Type 5, then a 0xFF run with no byte after it: both bytes are read and nothing is
        // forwarded, as the log below confirms.
        assertEquals(2, cut.b);
        assertEquals(Arrays.asList("[-4, 1, 2]", "0/1/3/0"), out.log);

        // cc_data: nothing past the first byte without the 0x40 flag; low 5 bits times 3 bytes; no metadata without a time.
        q51 off = bytes(new int[]{0x05, 0xFF, 1, 2, 3});
        MediaUtils.consumeCaptionData(5, off, new n[]{out});
        assertEquals(1, off.b);
        q51 on = bytes(new int[]{0xE1, 0xFF, 7, 8, 9, 10});
        // 0xE1 has the 0x40 flag and low bits 1, so the 3 bytes after 0xFF are written and b ends
        // at 5, leaving 10 unread. This time, Long.MIN_VALUE + 1, adds no c entry.
        MediaUtils.consumeCaptionData(-9223372036854775807L, on, new n[]{out});
        assertEquals(Arrays.asList("[-4, 1, 2]", "0/1/3/0", "[7, 8, 9]"), out.log);
        assertEquals(5, on.b);
    }

    // A span of the same type, bounds and exclusive flags is replaced; other spans stay.
    @Test
    public void replaceSpanRemovesOnlyExactDuplicates() {
        SpannableString text = new SpannableString("hablar con dios");
        Object old = new ForegroundColorSpan(Color.RED), wider = new ForegroundColorSpan(Color.BLUE),
                inclusive = new ForegroundColorSpan(Color.GREEN), bold = new StyleSpan(Typeface.BOLD);
        int ee = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        text.setSpan(old, 0, 6, ee);
        text.setSpan(wider, 0, 10, ee);
        text.setSpan(inclusive, 0, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        text.setSpan(bold, 0, 6, ee);
        Object fresh = new ForegroundColorSpan(Color.BLACK);
        // Only old matches fresh in type, start 0, end 6 and exclusive flags. wider differs in its
        // end, inclusive in its flags and bold in its type, so those three keep their places, and
        // fresh is set with SPAN_EXCLUSIVE_EXCLUSIVE.
        MediaUtils.replaceSpan(text, fresh, 0, 6);
        // getSpanStart gives -1 for a span no longer attached.
        assertEquals(-1, text.getSpanStart(old));
        assertEquals(10, text.getSpanEnd(wider));
        assertEquals(0, text.getSpanStart(inclusive));
        assertEquals(0, text.getSpanStart(bold));
        assertEquals(6, text.getSpanEnd(fresh));
        assertEquals(ee, text.getSpanFlags(fresh));
    }

    // CSS rgba in any locale, Mac epoch, hex, Base64 (DEFAULT wraps at 76 and ends in a newline), clamp.
    @Test
    public void conversions() {
        Locale before = Locale.getDefault();
        // German formatting uses a decimal comma, so a locale-dependent format would break the
        // alpha, which is 128 / 255 ≈ 0.502.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("rgba(255,0,16,0.502)", MediaUtils.toRgbaString(Color.argb(128, 255, 0, 16)));
        } finally {
            Locale.setDefault(before);
        }
        // 2082844800 seconds lie between the Mac epoch and the Unix epoch, so that offset plus one
        // day gives 86,400,000 ms, and 0 lands before 1970.
        assertEquals(new Date(86_400_000L), MediaUtils.fromMacTimestamp(2082844800L + 86_400));
        assertEquals(new Date(-2082844800000L), MediaUtils.fromMacTimestamp(0));
        // Lower-case, two digits per byte; -1 becomes ff.
        assertEquals("000fff7a", MiscUtils.toHex(new byte[]{0, 15, -1, 0x7a}));
        assertNull(MiscUtils.encodeBase64(null));
        // Four bytes give eight characters with == padding, then the newline DEFAULT adds.
        assertEquals("aG9sYQ==\n", MiscUtils.encodeBase64("hola".getBytes()));
        // 60 bytes give 80 characters: a newline after the first 76, then 4 more and the closing
        // newline, 82 in all.
        String wrapped = MiscUtils.encodeBase64(new byte[60]);
        assertEquals(76, wrapped.indexOf('\n'));
        assertEquals(82, wrapped.length());
        assertEquals(Arrays.asList(255, 0, 7), Arrays.asList(MiscUtils.clamp(300, 0, 255), MiscUtils.clamp(-5, 0, 255), MiscUtils.clamp(7, 0, 255)));
    }

    private static JsonReader json(String text) {
        // Feeds the text through an okio Buffer into Lottie's moshi JsonReader.
        return JsonReader.of(new Buffer().writeUtf8(text));
    }

    // Colours: r,g,b all <= 1 means the 0-1 scale (alpha scaled only if <= 1); bare components read too. Floats scale.
    @Test
    public void jsonColourAndFloatParsers() throws Exception {
        MiscUtils colours = MiscUtils.INSTANCE;
        // All components are at most 1, so each is multiplied by 255 and truncated: 0.5 becomes
        // 127.
        assertEquals(Color.argb(255, 127, 127, 127), colours.parse(json("[0.5,0.5,0.5,1]"), 1f));
        // Alpha 0.5 is at most 1, so it is scaled too, to 127.
        assertEquals(Color.argb(127, 255, 0, 0), colours.parse(json("[1,0,0,0.5]"), 1f));
        // Alpha 200 is above 1, so it is used as given even though r, g and b are on the 0-1
        // scale.
        assertEquals(Color.argb(200, 255, 0, 0), colours.parse(json("[1,0,0,200]"), 1f));
        // r is 10, so the colour is read on the 0-255 scale: green 0.5 truncates to 0 and alpha
        // 128 stays.
        assertEquals(Color.argb(128, 10, 0, 0), colours.parse(json("[10,0.5,0,128]"), 1f));
        // The caller opens the array, so parse reads four components and stops, leaving 7 for
        // nextInt.
        JsonReader bare = json("[0,0,1,1,7]");
        bare.beginArray();
        assertEquals(Color.argb(255, 0, 0, 255), colours.parse(bare, 1f));
        assertEquals(7, bare.nextInt());
        // The float is multiplied by the scale: 2.5 × 2 = 5.
        assertEquals(5f, MediaUtils.INSTANCE.parse(json("2.5"), 2f));
    }

    // Text appearance on a paint: fallback face with the style, size, colour, letter spacing only when set, no fake italic.
    @Test
    public void textAppearanceOnPaint() {
        Context context = themed();
        TextAppearance badge = new TextAppearance(context, R.style.Base_TextAppearance_MaterialComponents_Badge);
        TextPaint paint = new TextPaint();
        // The skew is set first so that clearing it can be observed.
        paint.setTextSkewX(-0.25f);
        List<Object> reported = new ArrayList<>();
        TextAppearanceFontCallback callback = new TextAppearanceFontCallback() {
            public void onFontRetrieved(Typeface typeface, boolean sync) {
                reported.add(sync ? typeface : null);
            }
            public void onFontRetrievalFailed(int reason) {
                reported.add(reason);
            }
        };
        // The badge font resolves at once, so the callback reports it synchronously and the list
        // holds the paint's typeface, not null.
        badge.applyDrawState(context, paint, callback);
        assertEquals(Arrays.asList(paint.getTypeface()), reported);
        // loadTypeface returns the same typeface object already held in the field.
        assertSame(badge.typeface, badge.loadTypeface(context));
        assertEquals(Typeface.BOLD, paint.getTypeface().getStyle());
        assertEquals(0f, paint.getTextSkewX(), 0f);
        assertEquals(context.getResources().getDimension(R.dimen.mtrl_badge_text_size), paint.getTextSize(), 0.01f);
        // The text colour comes from the theme's colorOnError.
        assertEquals(ThemeAttrs.getIntAttr(context, R.attr.colorOnError, "t"), paint.getColor());
        assertEquals(0.0892857f, paint.getLetterSpacing(), 1e-5f);

        // The preset 0.5 survives AppCompat's appearance, which sets no spacing.
        paint.setLetterSpacing(0.5f);
        new TextAppearance(context, R.style.TextAppearance_AppCompat).applyDrawState(context, paint, callback);
        assertEquals(0.5f, paint.getLetterSpacing(), 0f);
        // NORMAL shows the bold from the badge step is not kept.
        assertEquals(Typeface.NORMAL, paint.getTypeface().getStyle());
    }

    /** The weight; Robolectric's legacy graphics keeps it in the style instead. */
    private static int weight(Typeface typeface) {
        return typeface.getWeight() != 0 ? typeface.getWeight() : typeface.getStyle();
    }

    // Weight adjustment: added and clamped to 1..1000; 0, undefined or no typeface give null.
    @Test
    public void fontWeightAdjustment() {
        Configuration config = new Configuration();
        Typeface regular = Typeface.DEFAULT;
        // Cases are {adjustment, expected weight}: +300 is added to the default weight, 2000
        // clamps to 1000 and -2000 to 1.
        int[][] cases = {{300, regular.getWeight() + 300}, {2000, 1000}, {-2000, 1}};
        for (int[] c : cases) {
            config.fontWeightAdjustment = c[0];
            assertEquals(c[1], weight(FontWeightHelper.adjustWeight(config, regular)));
        }
        // A null typeface gives null even with an adjustment set; it is still -2000 from the last
        // case.
        assertNull(FontWeightHelper.adjustWeight(config, null));
        config.fontWeightAdjustment = 0;
        assertNull(FontWeightHelper.adjustWeight(config, regular));
        // Integer.MAX_VALUE is the platform's undefined adjustment.
        config.fontWeightAdjustment = Integer.MAX_VALUE;
        assertNull(FontWeightHelper.adjustWeight(config, regular));
    }

    // Theme attributes: unset gives null, the default or an exception naming it; only real booleans count.
    @Test
    public void themeAttributes() {
        Context context = themed();
        int primary = R.attr.colorPrimary;
        int unset = R.attr.chipIcon;
        // AppTheme resolves colorPrimary to design_default_color_primary.
        assertEquals(context.getColor(R.color.design_default_color_primary), ThemeAttrs.getIntAttr(context, primary, "Card"));
        assertNull(ThemeAttrs.resolveTypedValue(context, unset));
        // isLightTheme is a real boolean and is true in this theme.
        assertTrue(ThemeAttrs.getBooleanAttr(context, R.attr.isLightTheme, false));
        // colorPrimary is not a boolean, so the given default comes back either way.
        assertTrue(ThemeAttrs.getBooleanAttr(context, primary, true));
        assertFalse(ThemeAttrs.getBooleanAttr(context, primary, false));
        // chipIcon is unset in AppTheme, so the default comes back.
        assertTrue(ThemeAttrs.getBooleanAttr(context, unset, true));
        String message = assertThrows(IllegalArgumentException.class, () -> ThemeAttrs.requireTypedValue(context, unset, "Card")).getMessage();
        // The message names the caller, "Card", and the attribute with its package prefix,
        // whatever that prefix is.
        assertTrue(message, message.matches("Card requires a value for the \\S+:attr/chipIcon attribute .*"));
    }

    // Each store name is its own file; clearAll empties only the one given.
    @Test
    public void sessionPrefsStores() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences a = SessionPrefs.getSessionPreferences(context, "a");
        SharedPreferences b = SessionPrefs.getSessionPreferences(context, "b");
        a.edit().putString("session", "1").putInt("n", 2).commit();
        b.edit().putString("session", "2").commit();
        // The file name is the Firebase Auth browser sign-in session store prefix followed by the
        // store name, here "a".
        assertEquals("1", context.getSharedPreferences(
                "com.google.firebase.auth.internal.browserSignInSessionStore.a", 0).getString("session", null));
        // Both keys of a go; b keeps its value.
        SessionPrefs.clearAll(a);
        assertTrue(SessionPrefs.getSessionPreferences(context, "a").getAll().isEmpty());
        assertEquals("2", b.getString("session", null));
    }

    // Retrofit bodies: UTF-8 JSON with its media type out; JSON read back, the body closed even when malformed.
    @Test
    public void jsonConvertersThroughRetrofit() throws Exception {
        // Retrofit needs a base URL to build, but the converters are fetched directly and nothing
        // is requested.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1:8765/")
                .addConverterFactory(new JsonConverterFactory(new Gson())).build();
        Type type = new TypeToken<Map<String, String>>() {}.getType();
        Annotation[] none = new Annotation[0];
        RequestBody body = retrofit.<Object>requestBodyConverter(type, none, none).convert(Map.of("title", "Canción"));
        // The media type carries an explicit UTF-8 charset.
        assertEquals(MediaType.get("application/json; charset=UTF-8"), body.contentType());
        Buffer sent = new Buffer();
        body.writeTo(sent);
        // The accented ó survives the UTF-8 round trip.
        assertEquals("{\"title\":\"Canción\"}", sent.readUtf8());

        Converter<ResponseBody, Object> reader = retrofit.responseBodyConverter(type, none);
        assertEquals(Map.of("title", "Oración"), reader.convert(ResponseBody.create("{\"title\":\"Oración\"}", null)));
        boolean[] closed = {false};
        // Wraps truncated JSON in a source that records close(), with an unknown length of -1, so
        // the test can see the converter close the body after the parse fails.
        ResponseBody broken = ResponseBody.create(Okio.buffer(new ForwardingSource(new Buffer().writeUtf8("{\"title\":")) {
            @Override
            public void close() throws java.io.IOException {
                closed[0] = true;
                super.close();
            }
        }), null, -1);
        // Any exception type passes; what matters is that one is thrown and the source is closed.
        assertThrows(Exception.class, () -> reader.convert(broken));
        assertTrue(closed[0]);
    }

    // The factory's random is a DefaultHandle backed by the calling thread's ThreadLocalRandom.
    @Test
    public void randomHandle() {
        kotlin.random.Random random = new ComponentFactory().defaultPlatformRandom();
        // The delegate must be the test thread's own ThreadLocalRandom instance.
        assertSame(ThreadLocalRandom.current(), ((DefaultHandle) random).getImpl());
        // nextInt(5, 10) gives 5 to 9, all within 7 ± 2; 200 draws make an out-of-range value
        // unlikely to go unnoticed.
        for (int i = 0; i < 200; i++) assertEquals(7, random.nextInt(5, 10), 2);
    }
}
