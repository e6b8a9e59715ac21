/*
 * Applies observeOn to the upstream once in the constructor and subscribes each subscriber to that
 * result.
 */
package app.update;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;

import org.reactivestreams.Subscriber;

/** RxJava's observeOn: the subscriber is called on the given scheduler. */
public final class ObserveOnSource extends Flowable<Object> {
    private final Flowable<Object> source;

    public ObserveOnSource(Flowable<Object> upstream, Scheduler scheduler, int bufferSize) {
        // With false, an error is delivered at once and skips items still buffered; bufferSize
        // sets the prefetch.
        source = upstream.observeOn(scheduler, false, bufferSize);
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        source.subscribe(subscriber);
    }
}
