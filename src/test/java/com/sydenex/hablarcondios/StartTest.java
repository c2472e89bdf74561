/*
 * Checks the launch sequence under Robolectric. AppHarness serves the JSON at CONTENT from a local
 * server and drives SplashActivity, and the tests then read process-wide state in AppState,
 * ContentShareHelper, PrefsStore and AdsManager. The handshake tests call
 * ContentDataCallback.onSuccess and AdsManager.showInterstitial directly on a plain Activity,
 * which covers both completion orders. Because that state is static, the other tests begin with
 * AppHarness.resetProcessState. The server-down test restarts the server in finally.
 */
package com.sydenex.hablarcondios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.sydenex.hablarcondios.activities.MainActivity;
import com.sydenex.hablarcondios.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import ads.AdsManager;
import app.content2.AdsCodes;
import app.content2.ContentItem;
import app.content3.AppState;
import app.content3.ContentDataCallback;
import app.content3.ContentShareHelper;
import app.content3.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Relative to the test working directory; the launcher test compares the stored JSON with this
     * file's UTF-8 text character for character.
     */
    private static final String CONTENT = "stubs/server/content.json";

    /**
     * Keeps list order, so the assertions check order as well as membership.
     */
    static List<Integer> ids(List<ContentItem> items) {
        return items.stream().map(ContentItem::getContentId).collect(Collectors.toList());
    }

    private static String internetRequired(Activity a) {
        return a.getString(R.string.internet_required);
    }

    /**
     * Uses one fixed name in the cache directory, so each call overwrites the last; the malformed
     * test relies on this to swap good data for bad.
     */
    private static File file(Activity a, String json) throws Exception {
        File f = new File(a.getCacheDir(), "test-content.json");
        Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    /**
     * A bare Activity built through setup() gives the callbacks a screen to act on without any
     * splash logic running.
     */
    private static Activity screen() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Gives null when nothing was started; getNextStartedActivity removes the intent it returns,
     * so each launch can be checked only once.
     */
    private static String nextScreen(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    // The launcher loads content and radio, stores the JSON, opens MainActivity and finishes.
    @Test
    public void launcherLoadsDataAndOpensMain() throws Exception {
        // The server must be running before the splash requests content.
        AppHarness.startServer();
        SplashActivity splash = AppHarness.startSplash();
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
        AppState s = AppState.instance;
        assertEquals(List.of(1, 3, 5), ids(s.sliderItems));
        assertEquals(List.of(1, 4, 5), ids(s.latestItems));
        assertEquals(List.of(2, 4, 5), ids(s.mostViewedItems));
        assertEquals(List.of(2, 3, 5), ids(s.topTenItems));
        assertEquals(3, s.contentData.getContentCategories().size());
        String json = new String(Files.readAllBytes(Paths.get(CONTENT)), StandardCharsets.UTF_8);
        assertEquals(json, PrefsStore.getString("content_application", null));
        // radioData is polled with idleUntil rather than read at once, so the check does not
        // depend on radio finishing before the splash does.
        assertTrue(AppHarness.idleUntil(() -> AppState.instance.radioData != null));
        assertEquals(3, s.radioData.getRadioStations().size());
    }

    // With the server down the launcher toasts, stays open and does not crash.
    @Test
    public void serverDownToastsInternetRequired() throws Exception {
        // Stopped before the state is reset, so the splash's request fails.
        AppHarness.stopServer();
        try {
            AppHarness.resetProcessState();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Both conditions must hold at the same idle step: the content side marked done and
            // the internet-required toast shown.
            assertTrue(AppHarness.idleUntil(() -> ContentShareHelper.dataReady
                    && internetRequired(splash).equals(ShadowToast.getTextOfLatestToast())));
            assertFalse(splash.isFinishing());
            assertNull(shadowOf(splash).getNextStartedActivity());
            // The failed fetch filled no lists.
            assertNull(AppState.instance.sliderItems);
        } finally {
            // In finally so later tests find the server running even when an assertion above
            // fails.
            AppHarness.startServer();
        }
    }

    // The handshake opens MainActivity once both sides are done, whichever ends last.
    @Test
    public void handshakeOpensMainInEitherOrder() throws Exception {
        String json = new String(Files.readAllBytes(Paths.get(CONTENT)), StandardCharsets.UTF_8);
        // Content first, then the interstitial loads.
        AppHarness.resetProcessState();
        Activity first = screen();
        // With no interstitial yet, content finishing only records this activity as pending and
        // launches nothing.
        new ContentDataCallback(first, file(first, json)).onSuccess(null);
        assertTrue(ContentShareHelper.launchPending);
        assertSame(first, ContentShareHelper.pendingActivity);
        assertNull(nextScreen(first));
        // A config with an interstitial unit plus the enabled flag make showInterstitial load an
        // ad; the pending launch happens only after idling.
        AdsManager.config = new Gson().fromJson("{\"interstitial\":\"unit-i\"}", AdsCodes.class);
        AdsManager.interstitialEnabled = true;
        AdsManager.instance.showInterstitial(first, true);
        assertFalse(first.isFinishing());
        assertTrue(AppHarness.idleUntil(first::isFinishing));
        assertEquals(MainActivity.class.getName(), nextScreen(first));
        assertTrue(AdsManager.interstitialAd != null);
        // Ads first (fetch failed, no interstitial), then content.
        AppHarness.resetProcessState();
        Activity second = screen();
        // Without a config, showInterstitial sets dataReady at once, and the launch waits for
        // content.
        AdsManager.instance.showInterstitial(second, true);
        assertTrue(ContentShareHelper.dataReady);
        assertFalse(second.isFinishing());
        // Content now completes the pair, so the launch happens synchronously without idling and
        // clears launchPending.
        new ContentDataCallback(second, file(second, json)).onSuccess(null);
        assertTrue(second.isFinishing());
        assertEquals(MainActivity.class.getName(), nextScreen(second));
        assertFalse(ContentShareHelper.launchPending);
    }

    // A malformed content file keeps the lists and the stored copy, toasts and does not launch.
    @Test
    public void malformedContentKeepsStateAndToasts() throws Exception {
        AppHarness.resetProcessState();
        Activity a = screen();
        String json = new String(Files.readAllBytes(Paths.get(CONTENT)), StandardCharsets.UTF_8);
        new ContentDataCallback(a, file(a, json)).onSuccess(null);
        ArrayList<ContentItem> slider = AppState.instance.sliderItems;
        Object data = AppState.instance.contentData;
        // Marks the ads side done, so the second callback meets a completed handshake and must
        // still refuse to launch on bad JSON.
        ContentShareHelper.dataReady = true;
        // Truncated JSON that cannot parse.
        new ContentDataCallback(a, file(a, "{\"content_categories\": [ {\"category_id\": ")).onSuccess(null);
        assertEquals(internetRequired(a), ShadowToast.getTextOfLatestToast());
        // assertSame rather than assertEquals: the failed parse must not swap in new list or data
        // objects.
        assertSame(slider, AppState.instance.sliderItems);
        assertSame(data, AppState.instance.contentData);
        assertEquals(json, PrefsStore.getString("content_application", null));
        assertFalse(a.isFinishing());
        assertNull(nextScreen(a));
    }
}
