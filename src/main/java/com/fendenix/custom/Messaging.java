package com.fendenix.custom;

import B4.u_2;
import B4.y_2;

import kotlin.jvm.internal.Intrinsics;

import M2.k_2;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;

import timber.log.Timber;

/**
 * Firebase messaging service that handles incoming messages and new registration tokens.
 */
public final class Messaging extends FirebaseMessagingService {
    /**
     * Builds the notification of an incoming message from its data bundle, when the bundle carries one.
     */
    @Override
    public final void c(y_2 message) {
        // Runs only when message.t is still null, so a value already set is kept.
        if (message.t == null) {
            Bundle data = message.s;
            // If u_2.o rejects the bundle, message.t stays null.
            if (u_2.o(data))
                message.t = new k_2(new u_2(data));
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
