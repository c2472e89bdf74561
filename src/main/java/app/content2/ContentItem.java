package app.content2;

import java.io.Serializable;
import java.util.ArrayList;

import ob.b_2;

public final class ContentItem implements Serializable {
    @b_2("content_id")
    private Integer contentId;

    @b_2("description")
    private String description;

    @b_2("images")
    private ArrayList<String> images;

    @b_2("is_latest")
    private boolean isLatest;

    @b_2("is_most_viewed")
    private boolean isMostViewed;

    @b_2("is_slider")
    private boolean isSlider;

    @b_2("is_top_ten")
    private boolean isTopTen;

    @b_2("is_video")
    private boolean isVideo;

    @b_2("related_content")
    private ArrayList<Integer> relatedContent;

    @b_2("title")
    private String title;

    @b_2("video_thumbnail")
    private String videoThumbnail;

    @b_2("video_url")
    private String videoUrl;

    /**
     * contentId is a boxed Integer and is returned as is, so it may be null.
     */
    public final Integer getContentId() {
        return this.contentId;
    }

    public final String getDescription() {
        return this.description;
    }

    public final ArrayList<String> getImages() {
        // A null list is replaced by an empty one and stored. Callers never get null, and items
        // they add stay on this object.
        if (this.images == null) {
            this.images = new ArrayList<>();
        }
        return this.images;
    }

    public final ArrayList<Integer> getRelatedContent() {
        // Same rule as getImages: the empty list is created once and then kept.
        if (this.relatedContent == null) {
            this.relatedContent = new ArrayList<>();
        }
        return this.relatedContent;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final boolean isLatest() {
        return this.isLatest;
    }

    public final boolean isMostViewed() {
        return this.isMostViewed;
    }

    public final boolean isSlider() {
        return this.isSlider;
    }

    public final boolean isTopTen() {
        return this.isTopTen;
    }

    public final boolean isVideo() {
        return this.isVideo;
    }

}
