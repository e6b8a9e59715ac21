/*
 * Wraps a Flowable so each subscriber is handed straight to a subscribeOn copy of it, built once
 * in the constructor and shared by all subscriptions.
 */
package app.update;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;

import org.reactivestreams.Subscriber;

/** RxJava's subscribeOn: the upstream work runs on the given scheduler. */
public final class SubscribeOnSource extends Flowable<Object> {
    private final Flowable<Object> source;

    public SubscribeOnSource(Flowable<Object> upstream, Scheduler scheduler) {
        source = upstream.subscribeOn(scheduler);
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        // Each subscription here starts its own upstream subscription on the scheduler.
        source.subscribe(subscriber);
    }
}
