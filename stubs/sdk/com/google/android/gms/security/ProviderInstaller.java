package com.google.android.gms.security;

import android.content.Intent;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/**
 * Stand-in for Play services' ProviderInstaller (Play services are not part of this build): the
 * services availability that the security provider update checks against, and its listener.
 */
public final class ProviderInstaller {
    public static final GoogleApiAvailabilityLight availability = new GoogleApiAvailabilityLight();

    private ProviderInstaller() { }

    /** Told when the security provider update that ProviderInstallTask runs has finished. */
    public interface ProviderInstallListener {
        default void onProviderInstalled() { }

        default void onProviderInstallFailed(int errorCode, Intent recoveryIntent) { }
    }
}
