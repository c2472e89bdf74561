package actions;

import android.view.View;

import app.content2.RadioStation;
import app.content3.AppState;

import com.sydenex.hablarcondios.activities.MainActivity;
import com.sydenex.hablarcondios.player.RadioManager;

/**
 * Click listener for MainActivity controls chosen by index; index 1 is the mini player's play
 * button.
 */
public final class IndexedClickListener implements View.OnClickListener {
    /**
     * The index picks the action at tap time, so one listener class can serve several controls.
     */
    public final MainActivity activity;
    public final int index;

    public IndexedClickListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // Any index other than 1 is ignored.
        if (this.index == 1) {
            // Plays or pauses the current station; with none chosen the tap does nothing.
            RadioStation station = AppState.instance.currentStation;
            if (station != null && RadioManager.instance != null) {
                // The manager receives only the stream URL, not the station itself.
                RadioManager.instance.togglePlayback(station.getStreamingUrl());
            }
        }
    }
}
