/*
 * Checks that the manifest exposes MessagingService for the messaging action and that received
 * messages become a notification on a channel the service creates. Two messages are sent so the
 * test also shows that the second replaces the first under one id instead of adding a second
 * notification.
 */
package com.sydenex.hablarcondios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.RemoteMessage;
import com.sydenex.hablarcondios.application.MessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    // The host finds the messaging service by its action; each message shows as notification 786 on its channel
    @Test
    public void messageShowsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app, and exactly one matching service is expected.
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(1, found.size());
        assertEquals(MessagingService.class.getName(), found.get(0).serviceInfo.name);

        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        ShadowNotificationManager notifications = shadowOf(manager);
        service.onMessageReceived(new RemoteMessage("Daily verse", "Read today's passage"));
        service.onMessageReceived(new RemoteMessage("Evening prayer", "A new prayer is ready"));
        // Two messages yet one notification: both are posted under id 786, so the later replaces
        // the earlier, as the title and text below confirm.
        assertEquals(1, notifications.size());
        Notification shown = notifications.getNotification(786);
        assertNotNull(shown);
        assertEquals("channel_id", shown.getChannelId());
        // On Android 8 and later a notification needs an existing channel; finding it in the
        // manager shows the service created it.
        assertNotNull(manager.getNotificationChannel("channel_id"));
        assertEquals("Evening prayer", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A new prayer is ready", shown.extras.getString(Notification.EXTRA_TEXT));
    }
}
