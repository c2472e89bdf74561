/*
 * Checks the home screen after a full start. The slider adapter holds items 1, 3 and 5, with a
 * card fragment per item. The latest and top entries open item lists with their titles, and search
 * opens the categories grid. Each entry is opened by clicking its view and waiting until another
 * fragment is on top; back waits until home is on top again.
 */
package com.sydenex.hablarcondios;

import static com.sydenex.hablarcondios.MainScreenTest.top;
import static com.sydenex.hablarcondios.StartTest.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.sydenex.hablarcondios.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.content.CategoriesFragment;
import app.content.ContentFragment;
import app.content.HomeFragment;
import app.content.SliderFragment;
import app.content2.ContentItem;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static Fragment click(MainActivity main, HomeFragment home, int id) {
        home.requireView().findViewById(id).performClick();
        AppHarness.idleUntil(() -> !(top(main) instanceof HomeFragment));
        return top(main);
    }

    private static void back(MainActivity main) {
        main.onBackPressed();
        AppHarness.idleUntil(() -> top(main) instanceof HomeFragment);
    }

    // Slider cards of the slider items; latest, top and search open their screens.
    @Test
    public void homeSliderAndEntries() throws Exception {
        MainActivity main = AppHarness.launch();
        HomeFragment home = (HomeFragment) top(main);
        HomeFragment.SliderCardsAdapter cards = (HomeFragment.SliderCardsAdapter) home.sliderPager.getAdapter();
        assertEquals(List.of(1, 3, 5), ids(cards.items));
        assertEquals(3, cards.getCount());
        // The first child fragment is the card for item 1, which receives its item in its
        // arguments under the key content.
        Fragment card = home.getChildFragmentManager().getFragments().get(0);
        assertTrue(card instanceof SliderFragment);
        assertEquals(1, (int) ((ContentItem) card.requireArguments().getSerializable("content")).getContentId());

        ContentFragment latest = (ContentFragment) click(main, home, R.id.latest_content);
        assertEquals(List.of(1, 4, 5), ids(latest.contentItems));
        assertEquals(main.getString(R.string.latest_content_title), main.getSupportActionBar().getTitle());
        back(main);
        ContentFragment topTen = (ContentFragment) click(main, home, R.id.top_content);
        assertEquals(List.of(2, 3, 5), ids(topTen.contentItems));
        assertEquals(main.getString(R.string.top_content_title), main.getSupportActionBar().getTitle());
        back(main);
        // Latest and top were each popped by back before search opened, and after it the stack
        // holds two entries.
        assertTrue(click(main, home, R.id.search) instanceof CategoriesFragment);
        assertEquals(2, main.getSupportFragmentManager().getBackStackEntryCount());
    }
}
