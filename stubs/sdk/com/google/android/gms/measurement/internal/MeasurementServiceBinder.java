package com.google.android.gms.measurement.internal;

/** Stand-in for the Firebase Analytics measurement service's binder (the measurement service is not part of this build; only StreamTaskCallable kinds 7-9, which nothing constructs, name it). */
public final class MeasurementServiceBinder {
    public MeasurementService service;
}
