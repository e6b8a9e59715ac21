package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for the Firebase Analytics measurement SDK's result receiver (a Google SDK that is not
 * part of this build). With no measurement service, no answer ever arrives, so there is nothing to
 * wait for.
 */
public final class BundleReceiver {
    /** The answer, waiting at most the given milliseconds: none here. */
    public Bundle getBundle(long timeoutMs) {
        return null;
    }

    /** The answer's value ("r") when it has the given type, else null. */
    public static Object getResult(Bundle answer, Class type) {
        Object value = answer == null ? null : answer.get("r");
        return type.isInstance(value) ? value : null;
    }
}
