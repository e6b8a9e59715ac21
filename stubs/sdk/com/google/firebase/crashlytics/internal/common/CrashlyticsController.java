package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.persistence.FileStore;

import java.io.FilenameFilter;

/** Stand-in for Crashlytics' CrashlyticsController (Firebase Crashlytics is not part of this build; only StreamTaskCallable kinds 4-6, which nothing constructs, name it). */
public final class CrashlyticsController {
    public static final FilenameFilter APP_EXCEPTION_MARKER_FILTER = new AppExceptionMarkerFilter();
    public FileStore fileStore;
    public SessionReportingCoordinator reportingCoordinator;
    public TaskCompletionSource unsentReportsHandled;
    public DataCollectionArbiter dataCollectionArbiter;
    public CrashlyticsTaskState backgroundWorker;

    public static void doOpenSession(CrashlyticsController controller, String sessionId, Boolean flag) {
    }
}
