package com.sydenex.hablarcondios;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sydenex.hablarcondios.activities.MainActivity;
import com.sydenex.hablarcondios.activities.SplashActivity;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import ads.AdsManager;
import app.content3.AppState;
import app.content3.ContentShareHelper;

/** Starts the app as a user does: the launcher against the stand-in data server, then the screen it opens. */
public final class AppHarness {
    /**
     * One server per JVM; startServer reuses it, so the fixed port is bound only once.
     */
    private static DataServer server;

    private AppHarness() {
    }

    public static void startServer() throws IOException {
        if (server == null) {
            server = DataServer.start();
        }
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Clears the process-wide state one start leaves behind, as a new process would have it. */
    public static void resetProcessState() {
        // Static fields outlive an activity in the test JVM; any process-wide field a start sets
        // has to be cleared here or it carries into the next test.
        AppState state = AppState.instance;
        state.contentData = null;
        state.radioData = null;
        state.currentStation = null;
        state.sliderItems = state.latestItems = state.mostViewedItems = state.topTenItems = null;
        state.playerStarted = false;
        ContentShareHelper.dataReady = false;
        ContentShareHelper.launchPending = false;
        ContentShareHelper.pendingActivity = null;
        AdsManager.config = null;
        AdsManager.interstitialAd = null;
        AdsManager.interstitialEnabled = AdsManager.bannerEnabled = AdsManager.nativeEnabled = false;
        AdsManager.interstitialCounter = 0;
        AdsManager.adRequest = null;
        AdsManager.loadedNativeAds.clear();
        AdsManager.consentRequired = false;
    }

    /** Runs the main looper until the condition holds or ten seconds pass. */
    public static boolean idleUntil(BooleanSupplier condition) {
        // Wall-clock deadline, because the server and player work on their own threads; the loop
        // sleeps 20 ms between idles.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Idle before checking, so a condition already true still runs the looper once.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and reports failure instead of waiting on.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Starts the launcher and returns it once it has finished and asked for MainActivity, or as it is after ten seconds. */
    public static SplashActivity startSplash() throws IOException {
        // Reset before building, so nothing from an earlier launch can satisfy the launcher.
        resetProcessState();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The result is ignored: on timeout the caller gets the launcher as it is, and launch
        // fails if nothing was started.
        idleUntil(() -> splash.isFinishing() && shadowOf(splash).peekNextStartedActivity() != null);
        return splash;
    }

    /** The whole start: server up, launcher run, and the MainActivity it opened, set up. */
    public static MainActivity launch() throws IOException {
        startServer();
        Activity splash = startSplash();
        // This consumes the started intent, so it can be read only once.
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null) {
            throw new IllegalStateException("the launcher opened nothing");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // One idle lets work the main screen posted during setup run before tests look at it.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
