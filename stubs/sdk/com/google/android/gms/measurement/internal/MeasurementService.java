package com.google.android.gms.measurement.internal;

/** Stand-in for the Firebase Analytics measurement service (the measurement service is not part of this build; only StreamTaskCallable kinds 7-9, which nothing constructs, name it): it holds and answers nothing. */
public final class MeasurementService {
    public MeasurementStore store;
    public MeasurementLog warning;

    public static void checkInitialized(Object component) {
    }

    public void checkOnWorkerThread() {
    }

    public Object getStoredAppData(String appId) {
        return null;
    }

    public Consent getConsent(String appId) {
        return new Consent();
    }

    public AppData getAppData(AppInfo appInfo) {
        return new AppData(null);
    }

    public MeasurementService log() {
        return this;
    }
}
