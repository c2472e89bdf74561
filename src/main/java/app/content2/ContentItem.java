/*
 * One content entry mapped from JSON: title, description, image URLs, related content ids, and an
 * optional video URL and thumbnail. Flags mark it as latest, most viewed, slider, top ten or
 * video.
 */
package app.content2;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class ContentItem implements Serializable {
    @SerializedName("content_id")
    private Integer contentId;

    @SerializedName("description")
    private String description;

    @SerializedName("images")
    private ArrayList<String> images;

    /**
     * The flags are primitive booleans, so when the JSON omits a key the field stays false and its
     * is* getter returns false.
     */
    @SerializedName("is_latest")
    private boolean isLatest;

    @SerializedName("is_most_viewed")
    private boolean isMostViewed;

    @SerializedName("is_slider")
    private boolean isSlider;

    @SerializedName("is_top_ten")
    private boolean isTopTen;

    @SerializedName("is_video")
    private boolean isVideo;

    @SerializedName("related_content")
    private ArrayList<Integer> relatedContent;

    @SerializedName("title")
    private String title;

    @SerializedName("video_thumbnail")
    private String videoThumbnail;

    @SerializedName("video_url")
    private String videoUrl;

    public final Integer getContentId() {
        return this.contentId;
    }

    public final String getDescription() {
        return this.description;
    }

    public final ArrayList<String> getImages() {
        // Replaces a missing list with an empty one and stores it, so later calls return the same
        // list and additions persist.
        if (this.images == null) {
            this.images = new ArrayList<>();
        }
        return this.images;
    }

    public final ArrayList<Integer> getRelatedContent() {
        // Uses the same lazy fill as getImages: the empty list is kept on the object, so this
        // getter writes to the instance.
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
