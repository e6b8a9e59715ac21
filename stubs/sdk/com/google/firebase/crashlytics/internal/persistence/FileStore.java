package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Stand-in for Crashlytics' FileStore (Firebase Crashlytics is not part of this build; only StreamTaskCallable kinds 4-6, which nothing constructs, name it): its folders. */
public final class FileStore {
    public Object rootDir;
    public Object reportsDir;
    public Object priorityReportsDir;
    public Object nativeReportsDir;

    /** The files as a list; none when the listing failed. */
    public static List safeArrayToList(File[] files) {
        return files == null ? Collections.emptyList() : Arrays.asList(files);
    }
}
