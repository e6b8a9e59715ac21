package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for the Firebase Analytics measurement SDK's log-event operation (a Google SDK that
 * is not part of this build): MeasurementClient drops it.
 */
public final class LogEventOperation {
    public LogEventOperation(MeasurementClient service, String origin, String name, Bundle params) {
    }
}
