package com.google.android.gms.measurement.internal;

/** Stand-in for a log of the Firebase Analytics measurement service (the measurement service is not part of this build; only StreamTaskCallable kinds 7-9, which nothing constructs, name it): it drops what it is given. */
public final class MeasurementLog {
    public void log(String message) {
    }
}
