package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * Stand-in for Firebase Messaging's NotificationParams (the push SDK is not part of this build):
 * the notification keys of a message's data bundle.
 */
public final class NotificationParams {
    private final Bundle data;

    public NotificationParams(Bundle data) {
        this.data = data;
    }

    /** Whether the bundle carries a notification ("gcm.n.e" or "gcm.notification.e" set to "1"). */
    public static boolean isNotification(Bundle data) {
        return "1".equals(data.getString("gcm.n.e")) || "1".equals(data.getString("gcm.notification.e"));
    }

    /** A notification key, under its short ("gcm.n.") or long ("gcm.notification.") prefix. */
    public String getString(String key) {
        String value = data.getString(key);
        return value != null ? value : data.getString(key.replace("gcm.n.", "gcm.notification."));
    }
}
