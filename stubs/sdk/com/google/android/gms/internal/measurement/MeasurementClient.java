package com.google.android.gms.internal.measurement;

import java.time.Clock;

/**
 * Stand-in for the Firebase Analytics measurement SDK's client (a Google SDK that is not part of
 * this build). No measurement service stands behind it: the operations handed to it are dropped,
 * and no answer comes back.
 */
public final class MeasurementClient {
    /** The clock that locally made event ids are seeded from. */
    public final Clock clock = Clock.systemUTC();
    /** How many event ids were made locally. */
    public long localEventIdCount;

    /** Takes one operation for the measurement service. */
    public void submit(Object operation) {
    }
}
