/*
 * Wraps the upstream once when constructed, and every subscriber subscribes to that same wrapped
 * source.
 */
package app.update;

import io.reactivex.rxjava3.core.Flowable;

import org.reactivestreams.Subscriber;

/** RxJava's onBackpressureLatest: a slow subscriber gets the latest value. */
public final class BackpressureLatestSource extends Flowable<Object> {
    private final Flowable<Object> source;

    public BackpressureLatestSource(Flowable<Object> upstream) {
        // Between requests only the newest item is held; older ones are dropped.
        source = upstream.onBackpressureLatest();
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        source.subscribe(subscriber);
    }
}
