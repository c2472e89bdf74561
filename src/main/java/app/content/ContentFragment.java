/*
 * Shows a vertical list of content items whose title, items and favourite flag come from the
 * fragment arguments. FACTORY.newInstance packs those three values into a Bundle, and
 * onViewCreated reads them back under the same keys. After the interstitial hook runs, the list
 * gets its layout manager, caching and animator settings, and finally the adapter.
 */
package app.content;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.sydenex.hablarcondios.R;

import java.util.ArrayList;
import java.util.Objects;

import adapter.ContentAdapter;
import ads.AdsManager;
import kotlin.jvm.internal.Intrinsics;
import app.content2.ContentItem;

public final class ContentFragment extends androidx.fragment.app.Fragment {
    /**
     * Shared factory, so callers build instances with arguments through FACTORY.newInstance.
     */
    public static final ContentFragmentFactory FACTORY = new ContentFragmentFactory();
    public RecyclerView contentList;
    /**
     * Filled from the "contents" argument; it stays null if the argument is missing.
     */
    public ArrayList<ContentItem> contentItems;
    public boolean isFavorite;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		return inflater.inflate(R.layout.fragment_content, container, false);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		this.contentList = view.findViewById(R.id.list_recycler_view);
		AdsManager adsManager = AdsManager.instance;
		if (adsManager.interstitialEnabled) {
			androidx.fragment.app.FragmentActivity activity = this.getActivity();
			if (activity != null) {
				Context context = this.getContext();
				if (context != null) {
					adsManager.onActivityNavigated(activity, context);
				}
			}
		}
		// Without arguments the title, items and list setup are all skipped, and the list is left
		// with no adapter or layout manager.
		Bundle arguments = getArguments();
		if (arguments != null) {
			ActionBar actionBar = ((AppCompatActivity) this.requireActivity()).getSupportActionBar();
			Objects.requireNonNull(actionBar);
			actionBar.setTitle(arguments.getString("title"));
			// Unchecked cast of the serialized list; a value of another type under "contents"
			// would fail here with a ClassCastException.
			this.contentItems = (ArrayList) arguments.getSerializable("contents");
			this.isFavorite = arguments.getBoolean("isFavoriteContent");
			ContentAdapter contentAdapter = null;
			// If "contents" is missing, contentAdapter stays null and setAdapter(null) below
			// leaves the list empty.
			if (this.contentItems != null) {
				contentAdapter = new ContentAdapter(this.requireActivity(), this.contentItems, this.isFavorite);
			}
			// The result is discarded; the call only throws if the fragment is not attached.
			this.requireContext();
			LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
			RecyclerView contentList = this.contentList;
			Intrinsics.checkNotNull(contentList);
			contentList.setLayoutManager(layoutManager);
			// Fixed size lets the list skip relayout when the adapter contents change but the
			// view's own size does not.
			contentList.setHasFixedSize(true);
			// Keeps up to 20 off-screen item views ready, so scrolling back over them does not
			// rebind them.
			contentList.setItemViewCacheSize(20);
			contentList.setNestedScrollingEnabled(false);
			contentList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
			RecyclerView.ItemAnimator itemAnimator = contentList.getItemAnimator();
			Objects.requireNonNull(itemAnimator);
			((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
			contentList.setAdapter(contentAdapter);
		}
	}

    public static final class ContentFragmentFactory {
    	/**
    	 * The keys written here ("title", "contents", "isFavoriteContent") must match the ones
    	 * read in onViewCreated. An ArrayList is Serializable, so the items travel in the Bundle
    	 * as one value.
    	 */
    	public final ContentFragment newInstance(String title, ArrayList<ContentItem> contentItems, boolean isFavoriteContent) {
			ContentFragment fragment = new ContentFragment();
			Bundle args = new Bundle();
			args.putString("title", title);
			args.putSerializable("contents", contentItems);
			args.putBoolean("isFavoriteContent", isFavoriteContent);
			fragment.setArguments(args);
			return fragment;
		}
	}
}
