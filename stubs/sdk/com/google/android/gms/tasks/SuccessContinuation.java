package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' SuccessContinuation (Play services are not part of this build): turns
 * a task's result into the next task.
 */
public interface SuccessContinuation {
    Task then(Object result);
}
