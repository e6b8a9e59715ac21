package com.google.android.gms.internal.measurement;

import java.time.Clock;

/**
 * Stand-in for the Firebase Analytics measurement SDK's client (obfuscated internals of a Google
 * SDK that can't be had; analytics is not rebuilt). No measurement service stands behind it: the
 * operations handed to it are dropped, and no answer comes back.
 */
public final class g0_2 {
    /** The clock that locally made event ids are seeded from. */
    public final Clock b = Clock.systemUTC();
    /** How many event ids were made locally. */
    public long f;

    /** Takes one operation for the measurement service. */
    public void b(Object operation) {
    }
}
