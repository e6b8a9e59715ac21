package observables;

import java.util.concurrent.TimeUnit;

import reactive.Stream;

import schedulers.TimerScheduler;

/** RxJava's throttleLatest: at most one value per time unit (the latest), so the progress text changes once a second. */
public final class TimedSource extends Stream {
    public TimedSource(Stream upstream, TimeUnit unit, TimerScheduler scheduler) {
        super(upstream.observable().throttleLatest(1, unit, scheduler.rx));
    }
}
