/*
 * One named category with an image, an optional id and its content items, mapped from JSON keys by
 * Gson. Its string getters return an empty string in place of a missing value.
 */
package app.content2;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class ContentCategory implements Serializable {
    @SerializedName("category_id")
    private Integer categoryId;

    @SerializedName("category_image")
    private String categoryImage;

    @SerializedName("category_name")
    private String categoryName;

    @SerializedName("content_list")
    private ArrayList<ContentItem> contentList;

    public final String getCategoryImage() {
        return this.categoryImage == null ? "" : this.categoryImage;
    }

    public final String getCategoryName() {
        return this.categoryName == null ? "" : this.categoryName;
    }

    public final ArrayList<ContentItem> getContentList() {
        // A missing list yields a fresh empty list that is not stored, so items added to it are
        // lost on the next call.
        return this.contentList == null ? new ArrayList<>() : this.contentList;
    }
}
