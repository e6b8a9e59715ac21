package app.update;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.TimeUnit;

/** RxJava's throttleLatest: at most one value per time unit (the latest), so the progress text changes once a second. */
public final class ThrottleLatestSource extends Observable<Object> {
    private final Observable<Object> source;

    public ThrottleLatestSource(Observable<Object> upstream, TimeUnit unit, Scheduler scheduler) {
        source = upstream.throttleLatest(1, unit, scheduler);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}
