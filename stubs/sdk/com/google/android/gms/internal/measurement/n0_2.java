package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the Firebase Analytics measurement SDK's app-information operation (obfuscated
 * internals of a Google SDK that can't be had; analytics is not rebuilt): g0_2 drops it.
 * Kinds: 0 app instance id, 1 screen name, 2 screen class, 3 event id, 4 app id.
 */
public final class n0_2 {
    public n0_2(g0_2 service, Q_2 receiver, int kind) {
    }
}
