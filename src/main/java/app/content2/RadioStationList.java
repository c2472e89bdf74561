/*
 * Holds the station list, and its getter returns a new, unstored empty list when none was set.
 */
package app.content2;

import java.io.Serializable;
import java.util.ArrayList;

public final class RadioStationList implements Serializable {

    private ArrayList<RadioStation> radio_stations;

    public final ArrayList<RadioStation> getRadioStations() {
        return this.radio_stations == null ? new ArrayList<>() : this.radio_stations;
    }
}
