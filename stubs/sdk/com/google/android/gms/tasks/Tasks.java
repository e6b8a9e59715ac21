package com.google.android.gms.tasks;

/** Stand-in for Play services' Tasks (Play services are not part of this build): tasks that are already complete. */
public final class Tasks {
    private Tasks() { }

    /** A task complete with the value. */
    public static Task forResult(Object value) {
        return new Task() {
            @Override
            public Exception getException() {
                return null;
            }

            @Override
            public Object getResult() {
                return value;
            }
        };
    }
}
