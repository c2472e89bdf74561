package com.sydenex.hablarcondios.application;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.content3.NotificationHelper;

/**
 * Receives push messages and shows each one as a notification.
 */
public final class MessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        // Only the title and body are used; any data payload is ignored.
        RemoteMessage.Notification notification = message.getNotification();
        // Data-only messages carry no notification and show nothing.
        if (notification != null) {
            // Messages with a notification part reach this method only while the app is in the
            // foreground; in the background the system shows them itself.
            new NotificationHelper(this).showNotification(notification.getTitle(), notification.getBody());
        }
    }
}
