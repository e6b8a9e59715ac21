package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the Firebase Analytics measurement SDK's ad-unit-exposure operation (a Google SDK that
 * is not part of this build): MeasurementClient drops it.
 * Kind 0 begins it, kind 1 ends it.
 */
public final class AdUnitExposureOperation {
    public AdUnitExposureOperation(MeasurementClient service, String adUnitId, int kind) {
    }
}
