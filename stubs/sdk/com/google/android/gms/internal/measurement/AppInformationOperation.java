package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the Firebase Analytics measurement SDK's app-information operation (a Google SDK that
 * is not part of this build): MeasurementClient drops it.
 * Kinds: 0 app instance id, 1 screen name, 2 screen class, 3 event id, 4 app id.
 */
public final class AppInformationOperation {
    public AppInformationOperation(MeasurementClient service, BundleReceiver receiver, int kind) {
    }
}
