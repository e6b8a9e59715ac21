package com.google.android.gms.measurement.internal;

/** Stand-in for the app information that the Firebase Analytics measurement service is called with (the measurement service is not part of this build; only StreamTaskCallable kinds 7-9, which nothing constructs, name it). */
public final class AppInfo {
    public String appId;
    public Object consentSettings;
}
