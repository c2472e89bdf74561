/*
 * Checks the content detail screen after a full start: its title, its HTML text with a clickable
 * link, the image slider with page counters, the like button and the related list. It also covers
 * the video player path for a video item, the related-lookup rules on edited data, and the
 * full-screen slider with its back-stack behaviour.
 */
package com.sydenex.hablarcondios;

import static com.sydenex.hablarcondios.Screens.all;
import static com.sydenex.hablarcondios.Screens.openDetail;
import static com.sydenex.hablarcondios.Screens.settle;
import static com.sydenex.hablarcondios.Screens.shown;
import static com.sydenex.hablarcondios.Screens.tapRow;
import static com.sydenex.hablarcondios.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.sydenex.hablarcondios.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.content.ContentDetailFragment;
import app.content.ContentImageFragment;
import app.content.ImageSliderFragment;
import app.content2.ContentCategory;
import app.content2.ContentItem;
import app.content3.AppState;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /**
     * Collects the counter texts of the slider pages that are currently built. A pager builds only
     * the pages near its current item, so the result depends on which page is showing.
     */
    private static List<String> counters(View pager) {
        List<String> texts = new ArrayList<>();
        for (View v : all(pager, R.id.image_number)) {
            texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    // Title, HTML text with a working link, slider with counters, related items, like button, no player.
    @Test
    public void detailScreen() throws Exception {
        MainActivity main = AppHarness.launch();
        ContentDetailFragment detail = openDetail(main, 0, 0);
        assertEquals("First light", detail.titleView.getText().toString());
        Spanned text = (Spanned) detail.contentDetails.getText();
        assertEquals("A short text about the morning. Read more", text.toString().trim());
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        // Calling onClick on the one span starts a view intent for the link's target.
        links[0].onClick(detail.contentDetails);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/morning", view.getDataString());

        assertEquals(3, detail.sliderPager.getAdapter().getCount());
        // At page 0 only pages one and two are built; moving to the last page builds the third,
        // whose counter reads 3/3.
        assertEquals(List.of("1/3", "2/3"), counters(detail.sliderPager));
        detail.sliderPager.setCurrentItem(2, false);
        settle(main);
        assertTrue(counters(detail.sliderPager).contains("3/3"));
        assertFalse(detail.likeButton.isSelected());
        assertEquals(View.GONE, detail.youTubePlayerView.getVisibility());

        // id 2 is the last of the first category; id 4 is passed over there and found in the second
        assertEquals(View.VISIBLE, detail.relatedContentParent.getVisibility());
        assertEquals(List.of("Quiet hour", "Night notes"), texts(detail.relatedContentList, R.id.related_title));
        // Row 1 of the related list is Night notes, and tapping it replaces the detail with that
        // item's.
        tapRow(main, detail.relatedContentList, 1);
        ContentDetailFragment related = shown(main, ContentDetailFragment.class);
        assertEquals("Night notes", related.titleView.getText().toString());
        // Night notes has no related ids, so its related section is hidden.
        assertEquals(View.GONE, related.relatedContentParent.getVisibility());
    }

    // A video item shows the player, and the player's ready call loads the item's video.
    @Test
    public void videoItemLoadsItsVideoWhenPlayerIsReady() throws Exception {
        MainActivity main = AppHarness.launch();
        ContentDetailFragment detail = openDetail(main, 1, 0);
        assertEquals(View.VISIBLE, detail.youTubePlayerView.getVisibility());
        // id 1 is found by scanning the first category, before its last item
        assertEquals(List.of("First light", "Quiet hour"), texts(detail.relatedContentList, R.id.related_title));
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // the device reports its network
        settle(main);
        WebView web = (WebView) all(detail.youTubePlayerView, View.NO_ID).stream()
                .filter(v -> v instanceof WebView).findFirst().get();
        // The bridge that the player's page calls is fetched from the web view's shadow. Calling
        // its two ready methods takes the page's place, after which the player loads a loadVideo
        // script that begins with the item's video id.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        settle(main);
        // The last loaded URL is the failure message, so a failed check shows what the player ran
        // instead.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("javascript:loadVideo('aBcDeFgHiJk', 0"));
    }

    // Related lookup: first category holding an id wins (added once), unknown ids are dropped, repeats kept,
    // and a category with no items is passed over.
    @Test
    public void relatedLookupRules() throws Exception {
        MainActivity main = AppHarness.launch();
        // An empty category is appended, so the lookup must pass over a category with no items.
        // Item 2 (row 1 of the first category) is also put at the head of the third category, so
        // id 2 exists in two places.
        AppState.instance.contentData.getContentCategories().add(new ContentCategory());
        ArrayList<ContentItem> morning = AppState.instance.contentData.getContentCategories().get(0).getContentList();
        AppState.instance.contentData.getContentCategories().get(2).getContentList().add(0, morning.get(1));
        ContentItem night = AppState.instance.contentData.getContentCategories().get(1).getContentList().get(1);
        // With 2, 99, 4, 1, 2 added to item 4's related ids, the list shows 2, 4, 1, 2. 99 matches
        // nothing, the repeated 2 is kept, and the copy of 2 in the third category adds no extra
        // row.
        night.getRelatedContent().addAll(List.of(2, 99, 4, 1, 2));
        ContentDetailFragment detail = openDetail(main, 1, 1);
        assertEquals(View.VISIBLE, detail.relatedContentParent.getVisibility());
        assertEquals(List.of("Quiet hour", "Night notes", "First light", "Quiet hour"),
                texts(detail.relatedContentList, R.id.related_title));
    }

    // An image page opens the full-screen slider without the toolbar; a page there opens nothing; back restores it.
    @Test
    public void imagePageOpensFullScreenSlider() throws Exception {
        MainActivity main = AppHarness.launch();
        ContentDetailFragment detail = openDetail(main, 0, 0);
        // The stack depth is recorded before the slider opens, so the test can check that a tap on
        // a full-screen page adds no entry and that back removes exactly one.
        int depth = main.getSupportFragmentManager().getBackStackEntryCount();
        all(detail.sliderPager, R.id.const_parent).get(0).performClick();
        settle(main);
        ImageSliderFragment slider = shown(main, ImageSliderFragment.class);
        assertEquals(3, slider.sliderPager.getAdapter().getCount());
        assertEquals(List.of("1/3", "2/3"), counters(slider.sliderPager));
        assertFalse(main.getSupportActionBar().isShowing());
        all(slider.sliderPager, R.id.const_parent).get(0).performClick();
        settle(main);
        assertEquals(depth + 1, main.getSupportFragmentManager().getBackStackEntryCount());

        // Back pops the slider's entry, which restores the detail fragment in the container and
        // shows the action bar again.
        main.onBackPressed();
        settle(main);
        assertTrue(main.getSupportActionBar().isShowing());
        assertNull(shown(main, ImageSliderFragment.class));
        assertEquals(depth, main.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(ContentDetailFragment.class,
                main.getSupportFragmentManager().findFragmentById(R.id.container_fragment).getClass());
    }
}
