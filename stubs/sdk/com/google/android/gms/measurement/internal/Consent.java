package com.google.android.gms.measurement.internal;

/** Stand-in for the Firebase Analytics measurement service's consent (the measurement service is not part of this build; only StreamTaskCallable kinds 7-9, which nothing constructs, name it): it grants nothing. */
public final class Consent {
    public static Consent fromSettings(Object consentSettings, int source) {
        return new Consent();
    }

    public boolean isGranted(ConsentType type) {
        return false;
    }
}
