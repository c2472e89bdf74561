package app.content;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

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
		ContentImageFragment this$0 = this.fragment;
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		// The last fragment in the manager's list is taken as the one on top.
		List list = this$0.requireActivity().getSupportFragmentManager().getFragments();
		Intrinsics.checkNotNullExpressionValue(list, "requireActivity().supportFragmentManager.fragments");
		// only open the slider when the detail screen is on top
		if (Intrinsics.areEqual(list.get(list.size() - 1).getClass(), ContentDetailFragment.class)) {
			ContentItem content = this$0.contentItem;
			androidx.fragment.app.Fragment imageSliderFragment = new ImageSliderFragment();
			Bundle args = new Bundle();
			// The slider receives the whole item so it can page through all of its images.
			args.putSerializable("content", content);
			imageSliderFragment.setArguments(args);
			FragmentManager fManager = this$0.requireActivity().getSupportFragmentManager();
			androidx.fragment.app.FragmentTransaction fTrasaction = fManager.beginTransaction();
			// Replaces the container's contents and tags the fragment with its class name.
			fTrasaction.replace(R.id.container_fragment, imageSliderFragment, ImageSliderFragment.class.getSimpleName());
			fTrasaction.setTransition(4099);
			// Added to the back stack so Back returns to the detail screen.
			fTrasaction.addToBackStack(ImageSliderFragment.class.getSimpleName());
			fTrasaction.commit();
		}
	}
}
