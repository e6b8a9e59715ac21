package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the Firebase Analytics measurement SDK's max-user-properties operation (a Google SDK that
 * is not part of this build): MeasurementClient drops it.
 */
public final class MaxUserPropertiesOperation {
    public MaxUserPropertiesOperation(MeasurementClient service, String origin, BundleReceiver receiver) {
    }
}
