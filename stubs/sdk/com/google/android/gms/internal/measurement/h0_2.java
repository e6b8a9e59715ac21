package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for the Firebase Analytics measurement SDK's set-conditional-user-property operation (obfuscated
 * internals of a Google SDK that can't be had; analytics is not rebuilt): g0_2 drops it.
 */
public final class h0_2 {
    public h0_2(g0_2 service, Bundle params, int kind) {
    }
}
