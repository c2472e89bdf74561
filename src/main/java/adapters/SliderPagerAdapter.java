/*
 * Feeds a ViewPager one ContentImageFragment per image of a content item.
 * FragmentStatePagerAdapter creates pages on demand, and each page receives its index, the total,
 * the toolbar flag and the item through a Bundle.
 */
package adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.content.ContentImageFragment;
import app.content2.ContentItem;

/**
 * One ContentImageFragment page per image of the item, with the arguments that page reads.
 */
public final class SliderPagerAdapter extends FragmentStatePagerAdapter {
    public final ContentItem content;
    public final boolean showToolbar;

    public SliderPagerAdapter(FragmentManager fragmentManager, ContentItem content, boolean showToolbar) {
        // Only the visible page is resumed; the others stay at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.content = content;
        this.showToolbar = showToolbar;
    }

    @Override
    public final int getCount() {
        // A null item yields zero pages, and getItem is then never asked for one.
        return this.content == null ? 0 : this.content.getImages().size();
    }

    @Override
    public final Fragment getItem(int position) {
        ContentImageFragment fragment = new ContentImageFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        // For an item with three images, positions 0 to 2 each receive total 3.
        args.putInt("total", getCount());
        // false makes the page hide the action bar (full-screen slider).
        args.putBoolean("showToolbar", this.showToolbar);
        // ContentItem must be Serializable to be stored in the Bundle.
        args.putSerializable("content", this.content);
        fragment.setArguments(args);
        return fragment;
    }
}
