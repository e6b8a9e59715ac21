package com.google.android.gms.security;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Stand-in for the security provider update that Play services' ProviderInstaller runs in the
 * background (Play services are not part of this build): with no provider to install, the listener
 * is told it is done.
 */
public final class ProviderInstallTask extends AsyncTask<Void, Void, Void> {
    private final ProviderInstaller.ProviderInstallListener listener;

    public ProviderInstallTask(Context context, ProviderInstaller.ProviderInstallListener listener) {
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        listener.onProviderInstalled();
    }
}
