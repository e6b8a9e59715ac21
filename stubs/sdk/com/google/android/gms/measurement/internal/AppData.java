package com.google.android.gms.measurement.internal;

/** Stand-in for an app's data in the Firebase Analytics measurement service (the measurement service is not part of this build; only StreamTaskCallable kinds 7-9, which nothing constructs, name it). */
public final class AppData {
    public AppData(Object value) {
    }

    public String getAppInstanceId() {
        return null;
    }
}
