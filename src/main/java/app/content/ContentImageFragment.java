/*
 * Shows one image of a content item, with a "n/total" counter and optional hiding of the action
 * bar. The arguments give the zero-based position, the total, the showToolbar flag and the item
 * itself. Glide loads the image at that position into the rounded view. A tap on the page goes to
 * ContentImageClickListener, which may open the full slider.
 */
package app.content;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.joooonho.SelectableRoundedImageView;
import com.sydenex.hablarcondios.R;

import java.util.Arrays;
import java.util.Objects;

import ads.AdsManager;
import kotlin.jvm.internal.Intrinsics;
import app.content2.ContentItem;

public final class ContentImageFragment extends androidx.fragment.app.Fragment {
	/**
	 * View references from the layout; they are null-checked or asserted non-null before use.
	 */
	public ConstraintLayout parentLayout;
	public SelectableRoundedImageView sliderImage;
	public TextView imageNumberView;
	/**
	 * Read by ContentImageClickListener to pass the same item on to the slider.
	 */
	public ContentItem contentItem;
	public static final int DEFAULT_FLAG = 0;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		return inflater.inflate(R.layout.fragment_content_image, container, false);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		this.parentLayout = view.findViewById(R.id.const_parent);
		this.sliderImage = view.findViewById(R.id.slider_image);
		this.imageNumberView = view.findViewById(R.id.image_number);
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
		// The interstitial hook has already run at this point; without arguments, nothing else is
		// set up.
		if (getArguments() == null) {
			return;
		}
		// A missing "position" reads as 0, so the first image is shown.
		final int position = getArguments().getInt("position");
		final boolean showToolbar = getArguments().getBoolean("showToolbar");
		ActionBar actionBar = null;
		// The bar is only ever hidden here, never shown again, so with showToolbar true it keeps
		// whatever state it already had.
		if (showToolbar == false) {
			actionBar = ((AppCompatActivity) this.requireActivity()).getSupportActionBar();
			Objects.requireNonNull(actionBar);
			actionBar.hide();
		}
		if (this.imageNumberView != null) {
			String format = "%d/%d";
			// The displayed number is one-based. For example, position 2 with total 5 gives "3/5".
			Integer[] args = new Integer[]{position + 1, getArguments().getInt("total")};
			String imageNumber = String.format(format, Arrays.copyOf(args, args.length));
			Intrinsics.checkNotNullExpressionValue(imageNumber, "format(format, *args)");
			this.imageNumberView.setText(imageNumber);
		}
		// If the content argument is missing, the counter is already set but no image loads and no
		// tap listener is attached.
		if ((this.contentItem = (ContentItem) getArguments().getSerializable("content")) == null) {
			return;
		}
		final androidx.fragment.app.FragmentActivity activity = this.requireActivity();
		RequestManager requestManager = Glide.with(activity);
		final ContentItem item = this.contentItem;
		Intrinsics.checkNotNull(item);
		// The position must be a valid index into the item's image list, or get throws.
		String image = item.getImages().get(position);
		// Each image string is parsed as a Uri and cropped to fill the view.
		RequestBuilder<Drawable> requestBuilder = requestManager.load(Uri.parse(image)).centerCrop();
		SelectableRoundedImageView imageView = this.sliderImage;
		Intrinsics.checkNotNull(imageView);
		requestBuilder.into(imageView);
		if (this.parentLayout != null) {
			ContentImageClickListener parentListener = new ContentImageClickListener(this);
			this.parentLayout.setOnClickListener(parentListener);
		}
	}
}
