package com.google.android.gms.tasks;

/** Stand-in for Play services' TaskCompletionSource (Play services are not part of this build): sets nothing here. */
public final class TaskCompletionSource {
    public void trySetResult(Object result) {
    }
}
