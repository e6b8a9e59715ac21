package operators;

import io.reactivex.rxjava3.core.BackpressureStrategy;

import reactive.Stream;

/** RxJava's Flowable.fromObservable: the Observable as a Flowable (backpressure is added by ChainedSource). */
public final class WrappedSource extends Stream {
    public WrappedSource(Stream upstream) {
        super(upstream.observable().toFlowable(BackpressureStrategy.MISSING));
    }
}
