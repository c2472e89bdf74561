/*
 * Checks what the app sends when sharing items and when opening outside links. Each test launches
 * the app through AppHarness, moves with Screens or FavouritesTest's card helper, and reads the
 * ACTION_SEND intent wrapped in the chooser the share starts. An image share writes share.png to
 * the external cache and hands it out through the app's FileProvider, whose static root cache is
 * cleared before each test. The link test turns on Robolectric's activity check so unresolved
 * intents show as errors, then registers a browser to see the same link open.
 */
package com.sydenex.hablarcondios;

import static com.sydenex.hablarcondios.Screens.drawer;
import static com.sydenex.hablarcondios.Screens.openDetail;
import static com.sydenex.hablarcondios.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import androidx.core.content.FileProvider;

import com.sydenex.hablarcondios.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import app.content.ContentDetailFragment;

@RunWith(RobolectricTestRunner.class)
public class SharingTest {
    /** FileProvider keeps the first test's cache root in a static map; a new process would not have it. */
    @Before
    public void forgetProviderRoots() throws Exception {
        // The field is read by reflection; clearing it makes the next getUriForFile rebuild its
        // roots from this test's directories.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Waits for the chooser the share sends once Glide has the image, and returns the intent it wraps. */
    private static Intent shared(MainActivity main) {
        // The chooser starts only after the image load finishes, so the test waits for a recorded
        // activity; peek leaves it in place for the get below.
        assertTrue(AppHarness.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    // Sharing a video item sends its first image from the cache, title, plain description and video link.
    @Test
    public void shareVideoItemFromDetail() throws Exception {
        MainActivity main = AppHarness.launch();
        // Category 1, row 0 is the video item in the test data.
        ContentDetailFragment detail = openDetail(main, 1, 0);
        detail.shareImage.performClick();
        Intent send = shared(main);
        assertEquals("image/*", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        assertEquals("com.sydenex.hablarcondios.provider", image.getAuthority());
        assertTrue(image.getPath().endsWith("/share.png"));
        // Checks the written file has content, not only that the URI names it.
        assertTrue(new File(main.getExternalCacheDir(), "share.png").length() > 0);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Evening talk:\n"));
        assertTrue(text, text.contains("A recorded talk for the evening."));
        // The description's HTML tags are stripped before it goes into the shared text.
        assertFalse(text, text.contains("<p>"));
        // The video link comes last, after the title and description.
        assertTrue(text, text.endsWith("https://www.youtube.com/watch?v=aBcDeFgHiJk"));
    }

    // A slider card shares a plain item without any video link.
    @Test
    public void shareFromSliderCardHasNoVideoLink() throws Exception {
        MainActivity main = AppHarness.launch();
        settle(main);
        FavouritesTest.card(main, 1).shareText.performClick();
        String text = shared(main).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("First light:\n"));
        assertTrue(text, text.contains("A short text about the morning. Read more"));
        assertFalse(text, text.contains("youtube"));
    }

    // With no app for a link, Rate app and More apps toast and a description link is still handled; with one, it opens.
    @Test
    public void linksWithoutAndWithAnApp() throws Exception {
        MainActivity main = AppHarness.launch();
        // With the check on, starting an activity that nothing resolves throws, so the app must
        // handle the failure itself.
        shadowOf(main.getApplication()).checkActivities(true);
        drawer(main, R.id.rate_app);
        assertEquals(main.getString(R.string.rate_app_error), ShadowToast.getTextOfLatestToast());
        drawer(main, R.id.more_apps);
        assertEquals(main.getString(R.string.more_apps_error), ShadowToast.getTextOfLatestToast());
        ContentDetailFragment detail = openDetail(main, 0, 0);
        Spanned text = (Spanned) detail.contentDetails.getText();
        // Clicking the first link in the description must not throw, and no activity is recorded
        // for it.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(detail.contentDetails);
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        ShadowPackageManager packages = shadowOf(main.getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        packages.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        // A browser that views https links now resolves the rate link, so it opens instead of
        // toasting.
        packages.addIntentFilterForActivity(browser, filter);
        int toasts = ShadowToast.shownToastCount();
        drawer(main, R.id.rate_app);
        // An unchanged toast count shows no error toast was shown.
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
    }
}
