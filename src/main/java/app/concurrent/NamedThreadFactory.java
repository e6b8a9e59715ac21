package app.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A custom thread factory that assigns a custom name to each created thread.
 */
public final class NamedThreadFactory implements ThreadFactory {

    // 0: delegate is the default ThreadFactory; 1: delegate is an AtomicLong thread counter.
    public final int variant;

    /**
     * Holds a ThreadFactory when variant is 0 and an AtomicLong when variant is 1. newThread casts
     * it by variant, so the two must always match.
     */
    public final Object delegate;

    public final String namePrefix;

    /**
     * Constructs a new instance of the thread factory with a custom naming prefix.
     *
     * @param namePrefix The prefix to be used for the names of the created threads.
     */
    public NamedThreadFactory(String namePrefix) {
        this.variant = 0;
        this.delegate = Executors.defaultThreadFactory();
        this.namePrefix = namePrefix;
    }

    /**
     * Creates a new thread with a name that starts with the specified prefix.
     *
     * @param runnable The runnable to be executed by the thread.
     * @return A new named thread instance.
     */
    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.variant) {
            case 0:
                {
                    // Mode 0 resets the thread priority to 0 before the task runs.
                    PriorityRunnable task = new PriorityRunnable(runnable, 0);
                    Thread thread = ((ThreadFactory) this.delegate).newThread(task);
                    // Every thread from this variant gets the bare prefix as its name, so all of
                    // them share one name.
                    thread.setName(this.namePrefix);
                    return thread;
                }
            default:
                {
                    Thread thread = Executors.defaultThreadFactory().newThread(new PriorityRunnable(runnable, 1));
                    // getAndIncrement numbers threads from the counter's current value. For
                    // example, prefix "io-" with the counter at 0 gives "io-0", then "io-1".
                    thread.setName(namePrefix + ((AtomicLong) this.delegate).getAndIncrement());
                    return thread;
                }
        }
    }

    public NamedThreadFactory(String namePrefix, AtomicLong group) {
        this.variant = 1;
        this.namePrefix = namePrefix;
        this.delegate = group;
    }
}
