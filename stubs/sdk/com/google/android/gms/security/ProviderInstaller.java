package com.google.android.gms.security;

import android.content.Intent;

/**
 * Stand-in for Play services' ProviderInstaller (Play services are not part of this build): the
 * listener of the security provider update.
 */
public final class ProviderInstaller {
    private ProviderInstaller() { }

    /** Told when the security provider update that ProviderInstallTask runs has finished. */
    public interface ProviderInstallListener {
        default void onProviderInstalled() { }

        default void onProviderInstallFailed(int errorCode, Intent recoveryIntent) { }
    }
}
