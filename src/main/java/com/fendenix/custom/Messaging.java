package com.fendenix.custom;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.NotificationParams;
import com.google.firebase.messaging.RemoteMessage;

import timber.log.Timber;

/**
 * Firebase messaging service that handles incoming messages and new registration tokens.
 */
public final class Messaging extends FirebaseMessagingService {
    /**
     * Builds the notification of an incoming message from its data bundle, when the bundle carries one.
     */
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        // Runs only when message.notification is still null, so a value already set is kept.
        if (message.notification == null) {
            Bundle data = message.bundle;
            // If NotificationParams.isNotification rejects the bundle, message.notification stays null.
            if (NotificationParams.isNotification(data))
                message.notification = new RemoteMessage.Notification(new NotificationParams(data));
        }
    }

    @Override
    public final void onNewToken(String token) {
        // The new token is only checked for null and logged. It is neither stored nor sent
        // anywhere.
        Intrinsics.checkNotNullParameter(token, "token");
        Timber.d(null, new Object[0]);
    }
}
