package com.sydenex.hablarcondios;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.sydenex.hablarcondios.activities.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.content.CategoriesFragment;
import app.content.ContentDetailFragment;
import app.content.ContentFragment;

/** Moves through the content screens as a user does: drawer items, list rows, views. */
final class Screens {
    private Screens() {
    }

    /** Runs posted work and a layout pass so lists and pagers create their rows and pages. */
    static void settle(MainActivity main) {
        // Runs work posted up to 50 ms ahead. The idle after layout runs what the layout itself
        // posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View root = main.getWindow().getDecorView();
        // A 1080x1920 window lets each list bind its rows. findViewHolderForAdapterPosition
        // returns null for a row that is not laid out, and texts and tapRow would then fail on it.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void drawer(MainActivity main, int id) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        settle(main);
    }

    /** The shown fragment of that type, found by the class-name tag the app gives it. */
    static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        // Returns null when no fragment has that tag.
        return type.cast(main.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    static void tapRow(MainActivity main, RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle(main);
    }

    static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Every view with that id under the parent (e.g. the counters of a pager's pages). */
    static List<View> all(View parent, int id) {
        List<View> found = new ArrayList<>();
        // The parent itself counts when it has the id.
        if (parent.getId() == id) {
            found.add(parent);
        }
        if (parent instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) parent).getChildCount(); i++) {
                // Depth-first, so the result follows the order of the view tree.
                found.addAll(all(((ViewGroup) parent).getChildAt(i), id));
            }
        }
        return found;
    }

    /** Categories from the drawer, then a category, then a row of its list. */
    static ContentDetailFragment openDetail(MainActivity main, int category, int row) {
        drawer(main, R.id.categories);
        tapRow(main, shown(main, CategoriesFragment.class).categoriesList, category);
        tapRow(main, shown(main, ContentFragment.class).contentList, row);
        return shown(main, ContentDetailFragment.class);
    }
}
