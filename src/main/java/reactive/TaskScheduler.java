package reactive;

import io.reactivex.rxjava3.core.Scheduler;

/** RxJava's Scheduler: the served scheduler that runs a chain's work. */
public class TaskScheduler {
    public final Scheduler rx;

    public TaskScheduler(Scheduler rx) {
        this.rx = rx;
    }
}
