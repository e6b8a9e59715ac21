package com.google.firebase.crashlytics.internal.persistence;

import java.util.List;

/** Stand-in for Crashlytics' CrashlyticsReportPersistence (Firebase Crashlytics is not part of this build; only StreamTaskCallable kinds 4-6, which nothing constructs, name it). */
public final class CrashlyticsReportPersistence {
    public FileStore fileStore;

    public static void deleteFiles(List files) {
    }
}
