package listeners;

import android.view.View;

import com.sydenex.hablarcondios.activities.MainActivity;
import com.sydenex.hablarcondios.player.RadioService;
import com.sydenex.hablarcondios.player.RadioManager;

/**
 * Stops the radio from the mini player, as the notification's stop action does.
 */
public final class StopClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public StopClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RadioService service = RadioManager.service;
        // Before the service is bound there is nothing to stop.
        if (service != null) {
            // Playback stops first. stopForeground(true) then also removes the notification, but
            // it does not stop the service itself.
            service.stop();
            service.stopForeground(true);
        }
    }
}
