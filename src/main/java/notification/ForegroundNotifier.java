/*
 * Builds and posts the radio player's media notification for RadioService. update maps a playback
 * status string to the notification's text, ongoing flag and play or pause action, then either
 * promotes the service to the foreground or just reposts the notification. The started flag
 * records whether startForeground has already run, and the action PendingIntents target
 * RadioService so taps arrive in its onStartCommand.
 */
package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.content2.RadioStation;
import app.content3.AppState;

import com.sydenex.hablarcondios.R;
import com.sydenex.hablarcondios.activities.MainActivity;
import com.sydenex.hablarcondios.player.RadioService;

/**
 * The player's notification: station, status, play or pause and stop. Its actions come back to
 * RadioService.onStartCommand.
 */
public final class ForegroundNotifier {
    /**
     * startForeground and notify use the same id, so every update replaces one single
     * notification.
     */
    public static final int NOTIFICATION_ID = 555;
    public static final String CHANNEL_ID = "player_channel";
    public final RadioService service;
    /**
     * False until the first update promotes the service.
     */
    public boolean started;

    public ForegroundNotifier(RadioService service) {
        this.service = service;
    }

    public final void update(String playbackStatus) {
        // Only the exact "PlaybackStatus_PLAYING" string counts as playing; any other value, null
        // included, takes the paused branch.
        boolean playing = "PlaybackStatus_PLAYING".equals(playbackStatus);
        // Channels exist from API 26 on; creating one with an existing id does not duplicate it,
        // so repeating this on every update is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = service.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    service.getString(R.string.player_channel), NotificationManager.IMPORTANCE_LOW));
        }
        // Without a current station, the title falls back to the app name.
        RadioStation station = AppState.instance.currentStation;
        Intent openApp = new Intent(service, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // For example, "PlaybackStatus_LOADING" shows the loading text with a play action, while
        // "PlaybackStatus_PLAYING" shows the live text, a pause action and an ongoing flag. The
        // content intent reuses MainActivity when it is already on top.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(station != null ? station.getName() : service.getString(R.string.app_name))
                .setContentText(service.getString("PlaybackStatus_LOADING".equals(playbackStatus)
                        ? R.string.loading_title : R.string.live_broadcast))
                .setContentIntent(PendingIntent.getActivity(service, 0, openApp,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .setOngoing(playing)
                // While playing the first action pauses, otherwise it plays.
                .addAction(playing ? R.drawable.ic_pause : R.drawable.ic_play,
                        service.getString(playing ? R.string.action_pause : R.string.action_play),
                        action(playing ? "com.sydenex.hablarcondios.player.ACTION_PAUSE"
                                : "com.sydenex.hablarcondios.player.ACTION_PLAY", 1))
                .addAction(R.drawable.ic_stop, service.getString(R.string.action_stop),
                        action("com.sydenex.hablarcondios.player.ACTION_STOP", 2));
        // MediaStyle needs the session token; the compact view shows action 0 (play or pause) and
        // action 1 (stop).
        if (service.mediaSession != null) {
            builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                    .setMediaSession(service.mediaSession.getSessionToken())
                    .setShowActionsInCompactView(0, 1));
        }
        Notification notification = builder.build();
        // The service is started with startForegroundService, so the first update (from onCreate)
        // must make it foreground; playing again after a stop does so too.
        if (!started || playing) {
            // From API 29 on, startForeground can declare the media playback service type.
            started = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                service.startForeground(NOTIFICATION_ID, notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
            } else {
                service.startForeground(NOTIFICATION_ID, notification);
            }
        } else {
            // For example, pausing after the first update reposts the notification with ongoing
            // false, so the user can swipe it away.
            NotificationManagerCompat.from(service).notify(NOTIFICATION_ID, notification);
        }
    }

    /**
     * An explicit intent to RadioService with one of the actions its onStartCommand compares.
     */
    private PendingIntent action(String action, int requestCode) {
        // Request codes 1 and 2 keep the play or pause intent and the stop intent as separate
        // PendingIntents.
        Intent intent = new Intent(service, RadioService.class).setAction(action);
        return PendingIntent.getService(service, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
