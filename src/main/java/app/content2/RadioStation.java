/*
 * A radio station record with a name, a stream URL and a thumbnail URL, ordered by its numeric id.
 */
package app.content2;

import java.io.Serializable;

public final class RadioStation implements Serializable, Comparable {

    private int id;
    private String name;
    private String streaming_url;
    private String thumbnail_url;

    @Override
    public final int compareTo(Object other) {
        RadioStation otherStation = (RadioStation) other;
        // Sorts in ascending id order, and Integer.compare avoids the overflow a subtraction could
        // hit. An argument that is not a RadioStation fails the cast with ClassCastException.
        return Integer.compare(this.id, otherStation.id);
    }

    public final String getName() {
        return this.name;
    }

    public final String getStreamingUrl() {
        return this.streaming_url;
    }

    public final String getThumbnailUrl() {
        return this.thumbnail_url;
    }
}
