package app.coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.Job;

/**
 * A job that knows its parent, as kotlinx's JobSupport (whose parent-handle updater is private):
 * {@link #PARENT_HANDLE} reads its parent handle.
 */
public abstract class JobSupport implements Job {
    public volatile Object parentHandle;

    public static final AtomicReferenceFieldUpdater<JobSupport, Object> PARENT_HANDLE =
            AtomicReferenceFieldUpdater.newUpdater(JobSupport.class, Object.class, "parentHandle");
}
