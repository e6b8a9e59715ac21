/*
 * Starts LoadingActivity after the device finishes booting or after this app package is replaced,
 * but only when the "start_on_boot" preference is true; it defaults to false when unset.
 */
package com.fendenix.custom;

import kotlin.jvm.internal.Intrinsics;

import app.update.AppPreferences;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fendenix.activities.LoadingActivity;

import timber.log.Timber;

public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent or a null action matches neither constant below, so nothing is launched.
        String action = intent != null ? intent.getAction() : null;
        Timber.d(null, new Object[0]);
        if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(action) || Intrinsics.areEqual(action, Intent.ACTION_BOOT_COMPLETED)) {
            Timber.d(null);
            if (AppPreferences.preferences.getBoolean("start_on_boot", false)) {
                Timber.d(null);
                Intent launchIntent = new Intent(context, LoadingActivity.class);
                // The context here is a receiver context, not an activity, so Android requires a
                // new task to start the activity.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (context != null) context.startActivity(launchIntent);
            }
        }
    }
}
