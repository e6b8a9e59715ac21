package operators;

import reactive.Stream;

/** RxJava's onBackpressureLatest: a slow subscriber gets the latest value. */
public final class ChainedSource extends Stream {
    public ChainedSource(Stream upstream) {
        super(upstream.flowable().onBackpressureLatest());
    }
}
