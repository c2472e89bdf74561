/*
 * Top-level Gson-mapped catalogue holding a list of content categories and a file version number.
 * Only the list has a getter, and it returns null when the key was absent.
 */
package app.content2;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class ContentCategories implements Serializable {
    @SerializedName("content_categories")
    private ArrayList<ContentCategory> contentCategories;

    @SerializedName("file_version")
    private int fileVersion;

    public final ArrayList<ContentCategory> getContentCategories() {
        return this.contentCategories;
    }
}
