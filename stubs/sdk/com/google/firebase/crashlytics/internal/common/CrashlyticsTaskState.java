package com.google.firebase.crashlytics.internal.common;

/**
 * State of Crashlytics' report tasks, named only by StreamTaskCallable kind 4 and CrashlyticsController:
 * {@code value} holds the settings task of the send-reports step or the background worker's executor,
 * {@code controller} the CrashlyticsController.
 */
public final class CrashlyticsTaskState {
    public Object value;
    public Object controller;

    public CrashlyticsTaskState(Object target, int kind, java.util.concurrent.Executor executor) { }
}
