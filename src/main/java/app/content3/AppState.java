/*
 * Process-wide singleton shared across activities. It holds the parsed content and radio data, the
 * current station, the four item lists that ContentShareHelper.categorizeItems rebuilds, and a
 * player-started flag. Its fields are public and are read and replaced directly.
 */
package app.content3;

import app.content2.ContentCategories;
import app.content2.ContentItem;
import app.content2.RadioStation;
import app.content2.RadioStationList;

import java.util.ArrayList;

/** Holds application state to be reused throughout activity lifecycles*/
public final class AppState {
    public final static AppState instance = new AppState();
    public ContentCategories contentData;
    public RadioStationList radioData;
    public RadioStation currentStation;
    public ArrayList<ContentItem> sliderItems;
    public ArrayList<ContentItem> latestItems;
    public ArrayList<ContentItem> mostViewedItems;
    public ArrayList<ContentItem> topTenItems;
    public boolean playerStarted;
}
