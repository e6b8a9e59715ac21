package operators;

import reactive.Stream;

import schedulers.BackgroundScheduler;

/** RxJava's subscribeOn: the upstream work runs on the given scheduler. */
public final class SubscribeOnSource extends Stream {
    public SubscribeOnSource(Stream upstream, BackgroundScheduler scheduler) {
        super(upstream.flowable().subscribeOn(scheduler.rx));
    }
}
