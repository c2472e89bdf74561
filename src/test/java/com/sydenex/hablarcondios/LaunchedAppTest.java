package com.sydenex.hablarcondios;

import com.sydenex.hablarcondios.activities.MainActivity;
import com.sydenex.hablarcondios.player.RadioManager;
import com.sydenex.hablarcondios.player.RadioService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import ads.AdsManager;

/** Shared set-up of the tests that start the app: the data server, a fresh radio, and no stale listeners. */
public abstract class LaunchedAppTest {
    protected MainActivity main;
    protected RadioService service;

    /**
     * The data server starts once per test class and is shared by every test in it.
     */
    @BeforeClass
    public static void up() throws Exception {
        AppHarness.startServer();
    }

    @AfterClass
    public static void down() {
        AppHarness.stopServer();
    }

    @Before
    public void reset() {
        // These statics outlive a test in the same JVM. Clearing them gives each test a new radio
        // manager and an unshown first ad.
        RadioManager.instance = null;
        RadioManager.service = null;
        AdsManager.firstAdTriggered = false;
        AdsManager.resumeRadioAfterAd = false;
    }

    // MainActivity is never destroyed (its onDestroy ends the process), so it leaves the event bus here.
    @After
    public void quiet() {
        if (main != null) EventBus.getDefault().unregister(main);
        // Stops the service a test created before the next test's reset clears the manager's
        // reference to it.
        if (service != null) service.stop();
    }
}
