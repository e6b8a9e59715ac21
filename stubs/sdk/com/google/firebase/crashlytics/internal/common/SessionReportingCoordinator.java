package com.google.firebase.crashlytics.internal.common;

/** Stand-in for Crashlytics' SessionReportingCoordinator (Firebase Crashlytics is not part of this build; only StreamTaskCallable kinds 4-6, which nothing constructs, name it). */
public final class SessionReportingCoordinator {
    public Object reportPersistence;
}
