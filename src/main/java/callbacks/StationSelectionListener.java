package callbacks;

import app.content2.RadioStation;

/**
 * Implemented by the activity that hosts RadioFragment; called when a station row is tapped.
 */
public interface StationSelectionListener {
    /**
     * Called from a row tap, on the main thread.
     */
    void onStationSelected(RadioStation station);
}
