package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the Firebase Analytics measurement SDK's conditional-user-property operation (a Google SDK that
 * is not part of this build): MeasurementClient drops it.
 * Kind 1 clears one (params: a Bundle), kind 0 gets them (a BundleReceiver receiver).
 */
public final class ConditionalUserPropertyOperation {
    public ConditionalUserPropertyOperation(MeasurementClient service, String origin, String name, Object paramsOrReceiver, int kind) {
    }
}
