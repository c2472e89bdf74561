/*
 * Checks likes end to end through PrefsStore under favorite_content. Likes from a home card and
 * from the detail screen are stored in click order, the Favourites screen lists them in that
 * order, and unliking removes one id. A second test seeds the list before launch to show that ids
 * match only as whole strings and that ids with no item are skipped.
 */
package com.sydenex.hablarcondios;

import static com.sydenex.hablarcondios.Screens.drawer;
import static com.sydenex.hablarcondios.Screens.openDetail;
import static com.sydenex.hablarcondios.Screens.settle;
import static com.sydenex.hablarcondios.Screens.shown;
import static com.sydenex.hablarcondios.Screens.tapRow;
import static com.sydenex.hablarcondios.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.sydenex.hablarcondios.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.content.ContentDetailFragment;
import app.content.ContentFragment;
import app.content.HomeFragment;
import app.content.SliderFragment;
import app.content3.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    private static final String KEY = "favorite_content";

    /**
     * Finds the home slider card for the given id among HomeFragment's child fragments. Each child
     * is cast to SliderFragment, and an id with no card fails the test.
     */
    static SliderFragment card(MainActivity main, int id) {
        for (Fragment f : shown(main, HomeFragment.class).getChildFragmentManager().getFragments()) {
            if (((SliderFragment) f).content.getContentId() == id) {
                return (SliderFragment) f;
            }
        }
        throw new AssertionError("no card for " + id);
    }

    // A like on a card and one on the detail screen are stored in order; Favourites lists them so; unlike removes.
    @Test
    public void likesAreStoredAndListed() throws Exception {
        MainActivity main = AppHarness.launch();
        // Cards are child fragments created after launch, so the looper is settled before one is
        // looked up.
        settle(main);
        SliderFragment card = card(main, 3);
        assertFalse(card.likeButton.isSelected());
        card.likeButton.performClick();
        ContentDetailFragment detail = openDetail(main, 0, 1);
        assertEquals(2, (int) detail.content.getContentId());
        detail.likeButton.performClick();
        // The stored string holds id 3 and then id 2 with the separator between them, in the order
        // of the likes.
        assertEquals("3\u201a\u2017\u201a2", PrefsStore.getString(KEY, null));

        drawer(main, R.id.favourites);
        ContentFragment favourites = shown(main, ContentFragment.class);
        assertTrue(favourites.isFavorite);
        assertEquals("Favourites", main.getSupportActionBar().getTitle());
        assertEquals(List.of("Evening talk", "Quiet hour"), texts(favourites.contentList, R.id.content_title));
        tapRow(main, favourites.contentList, 0);
        ContentDetailFragment liked = shown(main, ContentDetailFragment.class);
        assertTrue(liked.likeButton.isSelected());
        liked.likeButton.performClick();
        // Unliking item 3 from its Favourites row leaves only 2.
        assertEquals(List.of("2"), PrefsStore.getList(KEY));
    }

    // Ids are whole decimal strings: "31" is not id 3 or 1; unlike removes only its id, a like appends; unknown ids are skipped.
    @Test
    public void storedIdsMatchWholeDecimalStrings() throws Exception {
        // The list is seeded before launch, so the first screen reads "31" and "1": card 1 shows
        // as liked and card 3 does not.
        PrefsStore.putList(KEY, new ArrayList<>(List.of("31", "1")));
        MainActivity main = AppHarness.launch();
        settle(main);
        assertTrue(card(main, 1).likeButton.isSelected());
        assertFalse(card(main, 3).likeButton.isSelected());
        card(main, 1).likeButton.performClick();
        assertEquals(List.of("31"), PrefsStore.getList(KEY));
        card(main, 3).likeButton.performClick();
        card(main, 1).likeButton.performClick();
        // The unlike and then like moves 1 to the end, and 3 is appended after 31. Favourites then
        // lists items 3 and 1 and skips 31, which matches no item.
        assertEquals(List.of("31", "3", "1"), PrefsStore.getList(KEY));
        drawer(main, R.id.favourites);
        assertEquals(List.of("Evening talk", "First light"),
                texts(shown(main, ContentFragment.class).contentList, R.id.content_title));
    }
}
