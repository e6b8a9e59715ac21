package startup;

import android.content.Intent;

/** Told when the security provider update that StatusFetchTask runs has finished. */
public interface ActivityInitializer {
    default void onProviderInstalled() { }

    default void onProviderInstallFailed(int errorCode, Intent recoveryIntent) { }
}
