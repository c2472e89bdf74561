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

    /**
     * Null becomes an empty string here and in getCategoryName, so callers need no null check.
     */
    public final String getCategoryImage() {
        String str = this.categoryImage;
        return str == null ? "" : str;
    }

    public final String getCategoryName() {
        String str = this.categoryName;
        return str == null ? "" : str;
    }

    public final ArrayList<ContentItem> getContentList() {
        ArrayList<ContentItem> arrayList = this.contentList;
        // A null list yields a new empty list that is not stored, so items added to it are lost.
        return arrayList == null ? new ArrayList<>() : arrayList;
    }
}
