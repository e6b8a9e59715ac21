package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the Firebase Analytics measurement SDK's max-user-properties operation (obfuscated
 * internals of a Google SDK that can't be had; analytics is not rebuilt): g0_2 drops it.
 */
public final class o0_2 {
    public o0_2(g0_2 service, String origin, Q_2 receiver) {
    }
}
