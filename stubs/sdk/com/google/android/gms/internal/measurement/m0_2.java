package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the Firebase Analytics measurement SDK's ad-unit-exposure operation (obfuscated
 * internals of a Google SDK that can't be had; analytics is not rebuilt): g0_2 drops it.
 * Kind 0 begins it, kind 1 ends it.
 */
public final class m0_2 {
    public m0_2(g0_2 service, String adUnitId, int kind) {
    }
}
