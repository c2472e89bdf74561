/*
 * Shows one slide card for a content item: its first image loaded with Glide, its title, its HTML
 * description and a favorite toggle. Tapping the card opens the full detail screen through
 * DetailClickListener. The share text shares through ShareClickListener, while the share image
 * uses a DispatchingClickListener. The click and like listeners read the public content field
 * later, so onViewCreated must set it before any of them fires.
 */
package app.content;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ads.AdsManager;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import clicks.DispatchingClickListener;
import kotlin.collections.CollectionsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.joooonho.SelectableRoundedImageView;
import com.like.LikeButton;
import com.sydenex.hablarcondios.R;

import app.content3.PrefsStore;
import kotlin.jvm.internal.Intrinsics;
import app.content2.ContentItem;

import linkhandlers.DescriptionLinkHandler;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class SliderFragment extends Fragment {
    /**
     * Fixed at 0 by the static initializer below.
     */
    public static final int initialPosition;

    /**
     * View references looked up in onViewCreated; any of them is null when the layout lacks its
     * id.
     */
    public ImageView shareImage;
    public ConstraintLayout constraintParent;
    public TextView shareText;
    public SelectableRoundedImageView sliderImage;
    public HtmlTextView contentDetails;
    public LikeButton likeButton;

    public TextView titleView;
    /**
     * Item from the "content" argument, read at click time by DetailClickListener,
     * ShareClickListener and SliderLikeListener.
     */
    public ContentItem content;

    static {
        initialPosition = 0;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.constraintParent = view.findViewById(R.id.const_parent);
        this.shareImage = view.findViewById(R.id.iv_share);
        this.shareText = view.findViewById(R.id.tv_share);
        this.titleView = view.findViewById(R.id.title);
        this.contentDetails = view.findViewById(R.id.content_details);
        this.sliderImage = view.findViewById(R.id.slider_image);
        this.likeButton = view.findViewById(R.id.like_button);

        // Same ad notification as the other content screens, skipped when there is no activity or
        // context.
        if (AdsManager.interstitialEnabled) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                Context context = this.getContext();
                if (context != null) {
                    AdsManager.instance.onActivityNavigated(activity, context);
                }
            }
        }

        Bundle args = getArguments();
        if (args != null) {
            // The item must be non-null: the image, like and title steps below dereference it
            // directly.
            this.content = (ContentItem) args.getSerializable("content");
            if (this.constraintParent != null) {
                this.constraintParent.setOnClickListener(new DetailClickListener(this));
            }

            FragmentActivity hostActivity = this.requireActivity();
            RequestManager requestManager = Glide.with(hostActivity);
            // firstOrNull yields null for an empty image list, and that null is replaced by an
            // empty string before parsing.
            String firstImage = (String) CollectionsKt.firstOrNull(this.content.getImages());
            RequestBuilder<Drawable> imageRequest = requestManager
                    .load(Uri.parse(firstImage == null ? "" : firstImage));
            RequestBuilder<Drawable> request =
                    imageRequest.centerCrop();
            SelectableRoundedImageView imageView = this.sliderImage;
            // The layout must provide slider_image; otherwise checkNotNull throws here.
            Intrinsics.checkNotNull(imageView);
            request.into(imageView);
            // The id is turned into a decimal string so that it matches the form
            // SliderLikeListener stores.
            if (this.likeButton != null) {
                this.likeButton.setLiked(PrefsStore.getList("favorite_content")
                        .contains("" + this.content.getContentId().intValue()));
            }

            if (this.likeButton != null) {
                // Both like listeners write the same "favorite_content" list, so a like set here
                // shows on the detail screen the next time that screen is created.
                this.likeButton.setOnLikeListener(new SliderLikeListener(this));
            }

            if (this.titleView != null) {
                this.titleView.setText(this.content.getTitle());
            }

            if (this.contentDetails != null) {
                // Called without the HtmlHttpImageGetter that the detail screen passes.
                this.contentDetails.setHtml(this.content.getDescription());

            }
            if (this.contentDetails != null) {
                this.contentDetails.setOnClickATagListener(DescriptionLinkHandler.LINK_LISTENER);
            }

            if (this.shareText != null) {
                this.shareText.setOnClickListener(new ShareClickListener(this));
            }

            if (this.shareImage != null) {
                // The share image goes through DispatchingClickListener rather than through
                // ShareClickListener like the share text.
                this.shareImage.setOnClickListener(new DispatchingClickListener(this, 1));
            }
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_slider, container, false);
    }

}
