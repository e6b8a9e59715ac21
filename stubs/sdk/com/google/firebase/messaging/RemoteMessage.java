package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * Stand-in for Firebase Messaging's RemoteMessage (the push SDK is not part of this build): the
 * message's data bundle and its notification, made on demand.
 */
public final class RemoteMessage {
    public final Bundle bundle;
    public Notification notification;

    public RemoteMessage(Bundle data) {
        this.bundle = data;
    }

    /** Stand-in for RemoteMessage.Notification: the notification built from a message's parameters (title and body). */
    public static class Notification {
        public final String title;
        public final String body;

        public Notification(NotificationParams params) {
            this.title = params.getString("gcm.n.title");
            this.body = params.getString("gcm.n.body");
        }
    }
}
