package app.content2;

import java.io.Serializable;
import java.util.ArrayList;

import ob.b_2;

public final class ContentCategories implements Serializable {
    @b_2("content_categories")
    private ArrayList<ContentCategory> contentCategories;

    @b_2("file_version")
    private int fileVersion;

    /**
     * Returned without a null check, unlike the getters in ContentCategory, so callers must handle
     * null.
     */
    public final ArrayList<ContentCategory> getContentCategories() {
        return this.contentCategories;
    }
}
