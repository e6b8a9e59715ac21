package com.google.firebase.crashlytics.internal.settings;

/** Stand-in for Crashlytics' SettingsProvider (Firebase Crashlytics is not part of this build; only StreamTaskCallable kinds 4-6, which nothing constructs, name it). */
public final class SettingsProvider {
}
