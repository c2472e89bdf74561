package app.content2;

import java.io.Serializable;
import java.util.ArrayList;

import ob.b_2;

public final class ContentCategory implements Serializable {
    @b_2("category_id")
    private Integer categoryId;

    @b_2("category_image")
    private String categoryImage;

    @b_2("category_name")
    private String categoryName;

    @b_2("content_list")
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
