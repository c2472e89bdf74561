/*
 * Home screen fragment: sets the action bar title, lets the ads manager react to the navigation
 * when interstitials are enabled, and fills a ViewPager with one SliderFragment per slider item
 * taken from AppState. The latest content, top content and search entries each get a listener that
 * receives this fragment. The nested SliderCardsAdapter hands each item to its page under the
 * "content" argument, and the slider list is read again each time the view is created.
 */
package app.content;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sydenex.hablarcondios.R;

import java.util.ArrayList;
import java.util.Objects;

import ads.AdsManager;
import app.content2.ContentItem;
import app.content3.AppState;
import kotlin.jvm.internal.Intrinsics;

/**
 * Home screen: a pager of slider cards, plus entries for the latest content, the top content and
 * search (the categories screen).
 */
public final class HomeFragment extends androidx.fragment.app.Fragment {
    /**
     * Set in onViewCreated, so it is null before the view exists.
     */
    public ViewPager sliderPager;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		return inflater.inflate(R.layout.fragment_home, container, false);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		// The host must be an AppCompatActivity with a support action bar; otherwise the cast or
		// requireNonNull throws.
		ActionBar actionBar = ((AppCompatActivity) this.requireActivity()).getSupportActionBar();
		Objects.requireNonNull(actionBar);
		actionBar.setTitle(this.getString(R.string.app_name));
		if (AdsManager.interstitialEnabled) {
			// Activity and context are both checked, as onActivityNavigated needs the two.
			androidx.fragment.app.FragmentActivity activity = this.getActivity();
			if (activity != null) {
				Context context = this.getContext();
				if (context != null) {
					AdsManager.instance.onActivityNavigated(activity, context);
				}
			}
		}
		// The pages are fragments nested inside this one, so the adapter below is given
		// getChildFragmentManager().
		this.sliderPager = view.findViewById(R.id.home_pager);
		ArrayList<ContentItem> sliderItems = AppState.instance.sliderItems;
		// Before the content is loaded the list is null and the pager stays empty.
		this.sliderPager.setAdapter(new SliderCardsAdapter(this.getChildFragmentManager(),
				sliderItems == null ? new ArrayList<ContentItem>() : sliderItems));
		// Each listener keeps this fragment to open its screen from it.
		view.findViewById(R.id.latest_content).setOnClickListener(new LatestContentClickListener(this));
		view.findViewById(R.id.top_content).setOnClickListener(new TopContentClickListener(this));
		view.findViewById(R.id.search).setOnClickListener(new OpenSearchClickListener(this));
	}

    /**
     * One SliderFragment per slider item, with the item under "content".
     */
    public static final class SliderCardsAdapter extends FragmentStatePagerAdapter {
    	/**
    	 * Held by reference, so getCount reflects the list's current size.
    	 */
    	public final ArrayList<ContentItem> items;

    	public SliderCardsAdapter(FragmentManager fragmentManager, ArrayList<ContentItem> items) {
			super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
			this.items = items;
		}

		@Override
		public final int getCount() {
			// An empty list gives a pager with no pages.
			return this.items.size();
		}

		@Override
		public final Fragment getItem(int position) {
			SliderFragment fragment = new SliderFragment();
			Bundle args = new Bundle();
			// ContentItem must be Serializable; SliderFragment reads it back under "content".
			args.putSerializable("content", this.items.get(position));
			fragment.setArguments(args);
			return fragment;
		}
	}
}
