/*
 * Walks the category path from the drawer. The grid lists the three served categories and loads
 * the first image. A tap on the second category opens its item list, and a tap on that list's
 * second row opens the detail of item 4, with the action bar title following each screen.
 */
package com.sydenex.hablarcondios;

import static com.sydenex.hablarcondios.Screens.drawer;
import static com.sydenex.hablarcondios.Screens.shown;
import static com.sydenex.hablarcondios.Screens.tapRow;
import static com.sydenex.hablarcondios.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.sydenex.hablarcondios.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.content.CategoriesFragment;
import app.content.ContentDetailFragment;
import app.content.ContentFragment;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {
    // Drawer Categories shows the grid (name, image); a category opens its list; a row opens its detail.
    @Test
    public void categoryGridToListToDetail() throws Exception {
        MainActivity main = AppHarness.launch();
        drawer(main, R.id.categories);
        CategoriesFragment categories = shown(main, CategoriesFragment.class);
        assertEquals("Categories", main.getSupportActionBar().getTitle());
        assertEquals(List.of("Morning", "Evening", "Songs"), texts(categories.categoriesList, R.id.category_name));
        ImageView image = categories.categoriesList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.category_image);
        // Images load asynchronously, so the test waits until the first cell's image view has a
        // drawable.
        assertTrue(AppHarness.idleUntil(() -> image.getDrawable() != null));

        // Position 1 is Evening, and its list's title replaces Categories in the action bar.
        tapRow(main, categories.categoriesList, 1);
        ContentFragment list = shown(main, ContentFragment.class);
        assertEquals("Evening", main.getSupportActionBar().getTitle());
        assertEquals(List.of("Evening talk", "Night notes"), texts(list.contentList, R.id.content_title));

        tapRow(main, list.contentList, 1);
        ContentDetailFragment detail = shown(main, ContentDetailFragment.class);
        // The second Evening row is item 4, Night notes, and both the title view and the action
        // bar show it.
        assertEquals(4, (int) detail.content.getContentId());
        assertEquals("Night notes", detail.titleView.getText().toString());
        assertEquals("Night notes", main.getSupportActionBar().getTitle());
    }
}
