package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' Task (Play services are not part of this build), as its completion
 * listeners read it once it is complete; {@link #canceled} is what isCanceled() answers.
 */
public abstract class Task {
    public boolean canceled;

    public abstract Exception getException();

    public abstract Object getResult();

    /** The task that the continuation makes of this one's result, run on the executor: none here. */
    public Task onSuccessTask(Executor executor, Object continuation) {
        return null;
    }
}
