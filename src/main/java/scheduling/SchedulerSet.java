package scheduling;

import schedulers.BackgroundScheduler;
import schedulers.TimerScheduler;

/** RxJava's Schedulers: the shared computation and I/O schedulers. */
public final class SchedulerSet {
    public static final TimerScheduler timer = new TimerScheduler();
    public static final BackgroundScheduler background = new BackgroundScheduler();

    private SchedulerSet() { }
}
