/*
 * Drives the main screen under Robolectric through its drawer, a configuration change and the back
 * and exit flow. Each test gets the activity from AppHarness and taps drawer items through the
 * NavigationView's menu with tap. It reads the result either from the fragment in the container
 * (top) or from the next activity intent the shadow recorded (started). The back-stack count is
 * checked after the fragment items and again after the intent items, so intent items must leave
 * the stack as it was. The exit test depends on AdsManager's shared queue of loaded native ads,
 * which it waits for and empties between steps.
 */
package com.sydenex.hablarcondios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.sydenex.hablarcondios.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.AdsManager;
import app.content.AboutFragment;
import app.content.CategoriesFragment;
import app.content.ContentFragment;
import app.content.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Returns whatever fragment is in the container view right now, or null if none has been added
     * yet.
     */
    static Fragment top(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container_fragment);
    }

    /** Opens the drawer and taps one item, as the NavigationView passes it on. */
    private static void tap(MainActivity main, int id) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opened without animation so the item tap starts from a fully open drawer; the loop below
        // then waits for the app itself to close it.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0));
        // At most 40 steps of 50 ms, about two seconds of looper time, ending early once the
        // drawer reports closed; the assertion after the loop fails if it never closes.
        for (int i = 0; i < 40 && drawer.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll(); // a frame of the closing slide, as drawing would run it
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    private static Intent started(MainActivity main) {
        // getNextStartedActivity removes the intent it returns, so calling this after each tap
        // reads the intents in the order the taps started them.
        return shadowOf(main).getNextStartedActivity();
    }

    // Toolbar title, drawer items, and each item opens its screen or intent and closes the drawer.
    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        MainActivity main = AppHarness.launch();
        assertEquals(main.getString(R.string.app_name), ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        List<Integer> items = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            items.add(menu.getItem(i).getItemId());
        }
        // The list compares order as well as ids, so reordering the drawer menu fails here.
        assertEquals(List.of(R.id.nav_home, R.id.categories, R.id.favourites, R.id.nav_share, R.id.rate_app,
                R.id.more_apps, R.id.about_us), items);

        tap(main, R.id.categories);
        assertTrue(top(main) instanceof CategoriesFragment);
        tap(main, R.id.favourites);
        assertTrue(((ContentFragment) top(main)).isFavorite);
        tap(main, R.id.about_us);
        assertTrue(top(main) instanceof AboutFragment);
        tap(main, R.id.nav_home);
        assertTrue(top(main) instanceof HomeFragment);
        // After launch the stack holds one entry (Home), and each of the four fragment taps adds
        // one, Home included, giving 1 + 4 = 5.
        assertEquals(5, main.getSupportFragmentManager().getBackStackEntryCount());

        tap(main, R.id.nav_share);
        Intent chooser = started(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(main.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(main.getString(R.string.share_app_description)));
        tap(main, R.id.rate_app);
        Intent rate = started(main);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().contains("details?id="));
        tap(main, R.id.more_apps);
        assertEquals(Intent.ACTION_VIEW, started(main).getAction());
        // Share, rate and more apps only start activities, so the count is still the 5 from the
        // fragment taps.
        assertEquals(5, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    // A configuration change recreates the screen in the same process, with Home once on the back stack.
    @Test
    public void configurationChangeKeepsOneHome() throws Exception {
        AppHarness.startServer();
        // The splash is started and the intent it launches builds MainActivity, so the activity
        // gets the same extras as in the app.
        Intent next = shadowOf(AppHarness.startSplash()).getNextStartedActivity();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        // recreate destroys and rebuilds the activity from saved state; a count of 1 afterwards
        // shows the restore did not add a second Home.
        controller.recreate();
        MainActivity main = controller.get();
        AppHarness.idleUntil(() -> top(main) instanceof HomeFragment);
        assertTrue(top(main) instanceof HomeFragment);
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    // Back pops screens; on Home it asks to exit, with the queued native ad or a hidden frame.
    @Test
    public void backAndExitConfirmation() throws Exception {
        MainActivity main = AppHarness.launch();
        View confirm = main.findViewById(R.id.confirmExitLayout);
        FrameLayout frame = main.findViewById(R.id.frame_exit_native_ad);
        tap(main, R.id.categories);
        main.onBackPressed();
        AppHarness.idleUntil(() -> top(main) instanceof HomeFragment);
        assertTrue(top(main) instanceof HomeFragment);
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        // Back that only pops a screen leaves the exit confirmation hidden.
        assertEquals(View.GONE, confirm.getVisibility());

        // Back on Home fills the frame only from an ad already in the queue, so the test waits
        // until one has loaded.
        assertTrue(AppHarness.idleUntil(() -> !AdsManager.loadedNativeAds.isEmpty()));
        main.onBackPressed();
        assertEquals(View.VISIBLE, confirm.getVisibility());
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(1, frame.getChildCount());
        // The headline is the queued ad's text, which shows the frame was filled from the queue
        // and not left empty.
        assertEquals("Ad native-unit", ((TextView) frame.findViewById(R.id.ad_headline)).getText().toString());
        main.findViewById(R.id.btnCancelExit).performClick();
        assertEquals(View.GONE, confirm.getVisibility());
        assertTrue(top(main) instanceof HomeFragment);

        // Waiting for the queue before clearing it lets a pending load arrive first, so no ad
        // lands after the clear and refills the frame.
        AppHarness.idleUntil(() -> !AdsManager.loadedNativeAds.isEmpty());
        AdsManager.loadedNativeAds.clear();
        main.onBackPressed();
        assertEquals(View.VISIBLE, confirm.getVisibility());
        // With no ad the frame is INVISIBLE, not GONE, so it keeps its place in the dialog's
        // layout.
        assertEquals(View.INVISIBLE, frame.getVisibility());
        assertFalse(main.isFinishing());
        main.findViewById(R.id.btnExit).performClick();
        // Showing the confirmation does not finish the activity; only the exit button does.
        assertTrue(main.isFinishing());
    }
}
