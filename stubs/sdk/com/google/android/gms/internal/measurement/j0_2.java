package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the Firebase Analytics measurement SDK's conditional-user-property operation (obfuscated
 * internals of a Google SDK that can't be had; analytics is not rebuilt): g0_2 drops it.
 * Kind 1 clears one (params: a Bundle), kind 0 gets them (a Q_2 receiver).
 */
public final class j0_2 {
    public j0_2(g0_2 service, String origin, String name, Object paramsOrReceiver, int kind) {
    }
}
