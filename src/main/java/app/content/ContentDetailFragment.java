/*
 * Shows one content item in full. It reads the item from its arguments and fills the action bar
 * title, the title text and the HTML description, then sets up an image pager, a horizontal list
 * of related items, the favorite toggle, and either a YouTube player or a hidden player view.
 * Related items are found by looking up each related id across the categories held in AppState.
 * The like and video listeners read the public content field after onViewCreated has set it, so
 * they depend on that step having run with a non-null item.
 */
package app.content;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ads.AdsManager;

import adapters.RelatedContentAdapter;
import adapters.SliderPagerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import com.like.LikeButton;
import com.sydenex.hablarcondios.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.content3.AppState;
import app.content3.PrefsStore;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import kotlin.jvm.internal.Intrinsics;
import linkhandlers.DescriptionLinkHandler;
import app.content2.ContentCategory;
import app.content2.ContentItem;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class ContentDetailFragment extends Fragment {

    /**
     * View references looked up in onViewCreated; findViewById yields null when the layout lacks
     * an id, which is why most uses below are null-guarded.
     */
    public TextView titleView;
    public ImageView shareImage;
    public TextView shareText;
    public HtmlTextView contentDetails;
    public RecyclerView relatedContentList;
    public ConstraintLayout relatedContentParent;
    public ViewPager sliderPager;
    public YouTubePlayerView youTubePlayerView;
    public LikeButton likeButton;

    /**
     * Item read from the "content" argument; DetailLikeListener and VideoPlayerListener read it
     * later and throw through checkNotNull if it is still null.
     */
    public ContentItem content;

    /**
     * Builds instances with the item stored under the "content" key that onViewCreated reads back.
     */
    public static final ContentDetailFactory factory = new ContentDetailFactory();

    /**
     * Creates fragments with their arguments already set, so onViewCreated finds the item without
     * extra setup.
     */
    public static final class ContentDetailFactory {
        public final ContentDetailFragment newInstance(ContentItem content) {
            ContentDetailFragment fragment = new ContentDetailFragment();
            Bundle args = new Bundle();
            // The key must match the one onViewCreated reads, or the fragment shows nothing.
            args.putSerializable("content", content);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.sliderPager = view.findViewById(R.id.slider_pager);
        this.relatedContentList = view.findViewById(R.id.rv_related_content_list);
        this.relatedContentParent = view.findViewById(R.id.related_content_parent);
        this.titleView = view.findViewById(R.id.title);
        this.shareImage = view.findViewById(R.id.iv_share);
        this.shareText = view.findViewById(R.id.tv_share);
        this.contentDetails = view.findViewById(R.id.content_description);
        this.youTubePlayerView = view.findViewById(R.id.youtube_player_view);
        this.likeButton = view.findViewById(R.id.like_button);
        // Tells the ad manager about the navigation only when interstitials are on and the
        // fragment still has both an activity and a context; otherwise the call is skipped.
        if (AdsManager.interstitialEnabled) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Context context = getContext();
                if (context != null) {
                    AdsManager.instance.onActivityNavigated(activity, context);
                }
            }
        }

        // With no arguments, or with a null item under "content", every step below is skipped and
        // the inflated layout stays as drawn.
        Bundle args = getArguments();
        if (args != null) {
            content = (ContentItem) args.getSerializable("content");

            if (content != null) {
                // Assumes the host activity is an AppCompatActivity; any other host fails with
                // ClassCastException here.
                ActionBar actionBar = ((AppCompatActivity) requireActivity())
                        .getSupportActionBar();
                // Throws NullPointerException when the host activity has no support action bar,
                // before any view is filled.
                Objects.requireNonNull(actionBar);
                actionBar.setTitle(content.getTitle());
                if (titleView != null) {
                    titleView.setText(content.getTitle());
                }
                if (contentDetails != null) {
                    // The HtmlHttpImageGetter is built on this same view, so images referenced in
                    // the HTML are drawn into it.
                    contentDetails.setHtml(content.getDescription(), new HtmlHttpImageGetter(contentDetails));
                }

                if (contentDetails != null) {
                    // Taps on links in the description go to the shared DescriptionLinkHandler
                    // listener.
                    contentDetails.setOnClickATagListener(DescriptionLinkHandler.LINK_LISTENER);
                }
                if (shareImage != null) {
                    shareImage.setOnClickListener(new ShareIconClickListener(this));
                }
                if (shareText != null) {
                    shareText.setOnClickListener(new ShareButtonClickListener(this));
                }

                // The pager's pages are child fragments of this fragment; the detail screen passes
                // true here, while ImageSliderFragment passes false.
                SliderPagerAdapter sliderAdapter = new SliderPagerAdapter(getChildFragmentManager(), content, true);
                assert sliderPager != null;
                sliderPager.setAdapter(sliderAdapter);

                // Items are collected in the order of the ids in getRelatedContent; an id found in
                // no category adds nothing, so this list can be shorter than the id list.
                ArrayList<ContentItem> relatedContents = new ArrayList<>();
                // An empty related-id list hides the whole related section instead of showing an
                // empty list.
                if (content.getRelatedContent().size() > 0) {
                    for (int contentId : content.getRelatedContent()) {

                        // The first category that holds the id ends the search for it
                        for (ContentCategory category : AppState.instance.contentData.getContentCategories()) {
                            // A category with no items holds no id.
                            if (category.getContentList().isEmpty())
                                continue;
                            // Takes the last item of each category as a bound; empty categories
                            // are passed over above. Ids greater than or equal to it skip the
                            // scan; only an exact match with the last item is added.
                            int lastContentId = category.getContentList().get(category.getContentList().size() - 1).getContentId();
                            // Worked example: for a category whose items end with id 9, related id
                            // 7 takes the scan branch and adds the item with id 7 if one is
                            // present; id 9 takes the else branch and adds the last item; id 12
                            // matches neither, so canAdd stays false and the next category is
                            // tried.
                            boolean canAdd = false;
                            if (lastContentId > contentId) {

                                for (ContentItem item : category.getContentList()) {
                                    // areEqual compares the boxed ids with equals, so the match is
                                    // by value and not by Integer identity.
                                    if (Intrinsics.areEqual(item.getContentId(), contentId)) {
                                        canAdd = true;
                                        relatedContents.add(item);
                                        break;
                                    }
                                }
                            } else if (Intrinsics.areEqual(category.getContentList().get(category.getContentList().size() - 1).getContentId(), contentId)) {
                                canAdd = true;
                                relatedContents.add(category.getContentList().get(category.getContentList().size() - 1));
                            }
                            if (canAdd)
                                break;
                        }
                    }

                    // The adapter gets the host activity and the collected list, which can be
                    // empty even when related ids exist if none of them was found.
                    RelatedContentAdapter contentAdapter = new RelatedContentAdapter(requireActivity(), relatedContents);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);

                    assert relatedContentList != null;
                    relatedContentList.setLayoutManager(layoutManager);
                    // The cast on the next line holds because the animator set here is a
                    // DefaultItemAnimator, which extends SimpleItemAnimator.
                    relatedContentList.setItemAnimator(new DefaultItemAnimator());
                    ((SimpleItemAnimator) Objects.requireNonNull(relatedContentList.getItemAnimator())).setSupportsChangeAnimations(false);
                    relatedContentList.setAdapter(contentAdapter);
                } else {
                    if (relatedContentParent != null) {
                        relatedContentParent.setVisibility(View.GONE);
                    }
                }

                // The liked state depends on whether the favorites list holds the item id as a
                // decimal string, the same form DetailLikeListener writes with Integer.toString,
                // so both places must keep that format.
                if (likeButton != null)
                    likeButton.setLiked(PrefsStore.getList("favorite_content")
                            .contains("" + content.getContentId().intValue()));
                if (likeButton != null) {
                    likeButton.setOnLikeListener(new DetailLikeListener(this));
                }

                // Video items bind the player to this fragment's lifecycle and load the video once
                // the player is ready; all other items hide the player view.
                if (content.isVideo()) {
                    androidx.lifecycle.Lifecycle lifecycle = getLifecycle();
                    assert youTubePlayerView != null;
                    // As a lifecycle observer, the player view receives this fragment's lifecycle
                    // events.
                    lifecycle.addObserver(youTubePlayerView);
                    if (youTubePlayerView != null) {
                        youTubePlayerView.addYouTubePlayerListener(new VideoPlayerListener(this));
                    }
                } else {
                    if (youTubePlayerView != null) {
                        youTubePlayerView.setVisibility(View.GONE);
                    }

                }

            }
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_detail_content, container, false);
    }

}
