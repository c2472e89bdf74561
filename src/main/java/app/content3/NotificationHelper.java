/*
 * Posts a title-and-body notification with the app icon, the default notification sound and
 * auto-cancel. On Android 8.0 and later it registers its channel first.
 */
package app.content3;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.sydenex.hablarcondios.R;

public final class NotificationHelper {
    public Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public final void showNotification(String title, String body) {
        // Channels exist only from API 26, and older versions ignore the channel id given to the
        // builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("channel_id", "channel_name", NotificationManager
                    .IMPORTANCE_DEFAULT);
            channel.setDescription("Notification");
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            // The channel is created only when missing, so later calls reuse the existing one.
            if (manager.getNotificationChannel("channel_id") == null)
                manager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_id");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // High priority matters only before API 26; from then on the channel's default importance
        // applies.
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // Tapping the notification dismisses it. Every call posts under the same fixed id, so a
        // new notification replaces one that is still shown.
        builder.setAutoCancel(true);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(786, builder.build());
    }
}
