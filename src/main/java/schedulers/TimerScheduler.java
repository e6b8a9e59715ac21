package schedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import reactive.TaskScheduler;

/** RxJava's computation scheduler, which timed operators run on. */
public final class TimerScheduler extends TaskScheduler {
    public TimerScheduler() {
        super(Schedulers.computation());
    }
}
