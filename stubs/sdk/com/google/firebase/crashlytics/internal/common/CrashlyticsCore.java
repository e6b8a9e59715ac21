package com.google.firebase.crashlytics.internal.common;

import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

/** Stand-in for Crashlytics' CrashlyticsCore (Firebase Crashlytics is not part of this build; only StreamTaskCallable kinds 4-6, which nothing constructs, name it). */
public final class CrashlyticsCore {
    public static Object doBackgroundInitialization(CrashlyticsCore core, SettingsProvider settingsProvider) {
        return null;
    }
}
