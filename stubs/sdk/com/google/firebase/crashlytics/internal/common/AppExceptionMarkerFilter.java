package com.google.firebase.crashlytics.internal.common;

import java.io.File;
import java.io.FilenameFilter;

/** Stand-in for Crashlytics' filter of app exception marker files (Firebase Crashlytics is not part of this build; only StreamTaskCallable kinds 4-6, which nothing constructs, name it): it takes none. */
public final class AppExceptionMarkerFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return false;
    }
}
