/*
 * Shows the categories in a two-column grid and lets the ad manager react to the navigation. Views
 * are bound in onViewCreated, the interstitial hook runs, and then the RecyclerView gets its
 * layout manager, animator and adapter in that order. The adapter receives the hosting activity.
 */
package app.content;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.sydenex.hablarcondios.R;

import java.util.Objects;

import adapter.CategoriesAdapter;
import ads.AdsManager;
import kotlin.jvm.internal.Intrinsics;

public final class CategoriesFragment extends androidx.fragment.app.Fragment {
    /**
     * Bound from R.id.rv_category; the code below requires it to be present.
     */
    public RecyclerView categoriesList;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		return inflater.inflate(R.layout.fragment_categories, container, false);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		this.categoriesList = view.findViewById(R.id.rv_category);
		ActionBar actionBar = ((AppCompatActivity) this.requireActivity()).getSupportActionBar();
		Objects.requireNonNull(actionBar);
		actionBar.setTitle(this.getString(R.string.categories_title));
		// The navigation hook runs only when interstitials are enabled and both the activity and
		// the context are non-null, so a detached fragment skips it quietly.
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
		CategoriesAdapter adapter = new CategoriesAdapter(this.requireActivity());
		// With a span count of 2, eight categories take four rows.
		GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 2);
		RecyclerView categoriesList = this.categoriesList;
		// Throws if the layout has no rv_category view, before any adapter is set.
		Intrinsics.checkNotNull(categoriesList);
		categoriesList.setLayoutManager(layoutManager);
		// A fresh DefaultItemAnimator is set first, so the cast to SimpleItemAnimator below always
		// holds. Turning off change animations keeps an updated item from cross-fading.
		categoriesList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
		RecyclerView.ItemAnimator itemAnimator = categoriesList.getItemAnimator();
		Objects.requireNonNull(itemAnimator);
		((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
		categoriesList.setAdapter(adapter);
	}
}
