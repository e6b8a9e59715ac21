package operators;

import reactive.Stream;
import reactive.TaskScheduler;

/** RxJava's observeOn: the subscriber is called on the given scheduler. */
public final class ObserveOnSource extends Stream {
    public ObserveOnSource(Stream upstream, TaskScheduler scheduler, int bufferSize) {
        super(upstream.flowable().observeOn(scheduler.rx, false, bufferSize));
    }
}
