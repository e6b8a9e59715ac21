package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the Firebase Analytics measurement SDK's get-user-properties operation (a Google SDK that
 * is not part of this build): MeasurementClient drops it.
 */
public final class UserPropertiesOperation {
    public UserPropertiesOperation(MeasurementClient service, String origin, String name, boolean includeInternal, BundleReceiver receiver) {
    }
}
