/*
 * Checks the ad wiring through AdsManager's static fields. After a full start the banner and
 * native ads load, and an interstitial shows on every ninth navigation. The adaptive banner size
 * is traced over several screen sizes, the interstitial's full-screen callbacks pause and resume
 * the radio, and AdsCodes equality is checked for each of its seven ids. Tests that skip the
 * launch set AdsManager.config themselves from a JSON literal.
 */
package com.sydenex.hablarcondios;

import static com.sydenex.hablarcondios.AppHarness.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sydenex.hablarcondios.activities.MainActivity;
import com.sydenex.hablarcondios.player.RadioManager;
import com.sydenex.hablarcondios.player.RadioService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import ads.AdsManager;
import ads.FullScreenContentListener;
import app.content2.AdsCodes;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends LaunchedAppTest {
    /**
     * Gson accepts the single quotes here. Each id gets its own value, so a change to any one key
     * can be detected.
     */
    private static final String CODES = "{'banner':'b','banner2':'b2','interstitial':'i','interstitial2':'i2','native':'n','native2':'n2','pub':'p'}";

    private static AdsCodes codes(String json) {
        return new Gson().fromJson(json, AdsCodes.class);
    }

    // Banner under the content, native ad queued for the exit, interstitial shown on the ninth navigation
    @Test
    public void adsOnMainScreen() throws Exception {
        main = AppHarness.launch();
        ViewGroup container = main.findViewById(R.id.adView);
        assertEquals(1, container.getChildCount());
        AdView banner = (AdView) container.getChildAt(0);
        // The banner fills in asynchronously, so the test waits for its single child, a text view
        // naming the ad unit.
        assertTrue(idleUntil(() -> banner.getChildCount() == 1));
        assertEquals("Ad banner-unit", ((TextView) banner.getChildAt(0)).getText().toString());
        assertTrue(idleUntil(() -> !AdsManager.loadedNativeAds.isEmpty()));
        assertEquals("Ad native-unit", AdsManager.loadedNativeAds.peek().getHeadline());

        // With the counter zeroed here, the loop expects it to run 1 to 8 and wrap to 0 on the
        // ninth click, the click on which exactly one show is logged.
        AdsManager.interstitialCounter = 0;
        Object loaded = AdsManager.interstitialAd;
        long shown = shows();
        for (int i = 1; i <= 9; i++) {
            assertEquals(shown, shows());
            shadowOf(main).clickMenuItem(R.id.radio);
            idleUntil(() -> true);
            assertEquals(i % 9, AdsManager.interstitialCounter);
        }
        assertEquals(shown + 1, shows());
        assertTrue("a new ad is loaded after the shown one", idleUntil(() -> AdsManager.interstitialAd != loaded));
    }

    private static long shows() {
        // ShadowLog counts add up over the whole run, so callers compare against a count taken
        // earlier rather than against zero.
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.startsWith("Interstitial Showed")).count();
    }

    /**
     * Qualifiers are applied before a bare activity is built, so loadBanner reads that screen's
     * metrics. The overridden setAdSize captures the size instead of applying it, and null comes
     * back if it is never called.
     */
    private AdSize bannerSize(String qualifiers) {
        RuntimeEnvironment.setQualifiers(qualifiers);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSize[] size = new AdSize[1];
        AdsManager.instance.loadBanner(activity, new BaseAdView(activity) {
            @Override
            public void setAdSize(AdSize adSize) {
                size[0] = adSize;
            }
        });
        return size[0];
    }

    // loadBanner: full width, height by width band, capped at 15% of the screen height but never under 50 dp
    @Test
    public void adaptiveBannerSize() {
        AdsManager.config = codes(CODES);
        AdsManager.bannerEnabled = true;
        // Each case is width dp, height dp, expected banner height. Width 400 gives 63 and width
        // 800 gives 90. At height 400 the 15% cap of 60 wins over 90, and at height 300 the cap of
        // 45 is raised to the 50 dp floor.
        int[][] cases = {{320, 1000, 50}, {400, 1000, 63}, {480, 1000, 68}, {600, 1000, 77}, {640, 1000, 81},
                {700, 1000, 87}, {800, 1000, 90}, {800, 400, 60}, {320, 300, 50}};
        for (int[] c : cases) {
            AdSize size = bannerSize("w" + c[0] + "dp-h" + c[1] + "dp");
            assertEquals(c[0], size.width);
            assertEquals(c[0] + "x" + c[1], c[2], size.height);
            assertTrue(size.d);
        }
        AdsManager.bannerEnabled = false;
        // With banners disabled, loadBanner never sets a size.
        assertEquals(null, bannerSize("w320dp-h1000dp"));
    }

    // The interstitial pauses a playing radio while shown and resumes it after; a paused radio stays paused
    @Test
    public void interstitialPausesRadio() {
        AdsManager.config = codes(CODES);
        // No launch runs here, so the service and the radio manager are wired by hand before the
        // listener is driven directly.
        service = Robolectric.buildService(RadioService.class).create().get();
        RadioManager.service = service;
        AdsManager.radioManager = new RadioManager(service);
        service.play(RadioTest.STREAM);
        assertTrue(idleUntil(service::isPlaying));
        FullScreenContentListener listener = new FullScreenContentListener();
        // Showing the ad pauses playback and records resumeRadioAfterAd; dismissing it plays again
        // and clears the flag.
        listener.onAdShowedFullScreenContent();
        assertFalse(service.player.getPlayWhenReady());
        assertTrue(AdsManager.resumeRadioAfterAd);
        listener.onAdDismissedFullScreenContent();
        assertTrue(service.player.getPlayWhenReady());
        assertFalse(AdsManager.resumeRadioAfterAd);
        assertTrue(idleUntil(service::isPlaying));

        // With the radio already paused the flag is never set, so dismissal leaves it paused.
        service.pause();
        listener.onAdShowedFullScreenContent();
        assertFalse(AdsManager.resumeRadioAfterAd);
        listener.onAdDismissedFullScreenContent();
        assertFalse(service.player.getPlayWhenReady());
    }

    // AdsCodes: equal by all seven ids, with equal hash codes
    @Test
    public void adsCodesEquality() {
        AdsCodes a = codes(CODES);
        assertEquals(a, codes(CODES));
        assertEquals(a.hashCode(), codes(CODES).hashCode());
        for (String key : new String[]{"banner", "banner2", "interstitial", "interstitial2", "native", "native2", "pub"}) {
            // Prefixing one value with x changes exactly that id, so every field must take part in
            // both equals and hashCode.
            AdsCodes other = codes(CODES.replace("'" + key + "':'", "'" + key + "':'x"));
            assertNotEquals(key, a, other);
            assertNotEquals(key, a.hashCode(), other.hashCode());
        }
        assertNotEquals(a, null);
        assertNotEquals(a, "p");
    }
}
