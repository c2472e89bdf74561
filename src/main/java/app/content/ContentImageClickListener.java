/*
 * Handles taps on an image page. It opens the image slider for the page's content item, but only
 * when the topmost fragment in the activity's fragment manager is a ContentDetailFragment. The
 * slider receives the item under the "content" key and replaces the main container. The
 * transaction is added to the back stack, so pressing back returns to the detail screen.
 */
package app.content;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sydenex.hablarcondios.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.content2.ContentItem;

public final class ContentImageClickListener implements View.OnClickListener {
	public final ContentImageFragment fragment;
	public ContentImageClickListener(ContentImageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		ContentImageFragment imageFragment = this.fragment;
		Intrinsics.checkNotNullParameter(imageFragment, "this$0");
		// The last element of this list is treated as the topmost fragment for the check below.
		List<Fragment> fragments = imageFragment.requireActivity().getSupportFragmentManager().getFragments();
		Intrinsics.checkNotNullExpressionValue(fragments, "requireActivity().supportFragmentManager.fragments");
		// only open the slider when the detail screen is on top
		if (Intrinsics.areEqual(fragments.get(fragments.size() - 1).getClass(), ContentDetailFragment.class)) {
			ContentItem content = imageFragment.contentItem;
			Fragment imageSliderFragment = new ImageSliderFragment();
			Bundle args = new Bundle();
			// ImageSliderFragment reads the item back under this same "content" key.
			args.putSerializable("content", content);
			imageSliderFragment.setArguments(args);
			FragmentManager fragmentManager = imageFragment.requireActivity().getSupportFragmentManager();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			// Both the tag and the back-stack name are the class's simple name, so the slider can
			// later be found by that name.
			transaction.replace(R.id.container_fragment, imageSliderFragment, ImageSliderFragment.class.getSimpleName());
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			transaction.addToBackStack(ImageSliderFragment.class.getSimpleName());
			transaction.commit();
		}
	}
}
