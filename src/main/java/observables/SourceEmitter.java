package observables;

import disposables.Handle;

import disposal.DisposeState;

import io.reactivex.rxjava3.core.ObservableEmitter;

/** RxJava's Observable.create emitter, as the update download reads it. */
public final class SourceEmitter implements Handle {
    private final ObservableEmitter<Object> emitter;
    /** The subscriber the values go to. */
    public final Downstream observer = new Downstream();

    public SourceEmitter(ObservableEmitter<Object> emitter) {
        this.emitter = emitter;
    }

    /** {@link DisposeState#DISPOSED} once the subscriber has gone, else null (no resource is attached). */
    public Handle get() {
        return emitter.isDisposed() ? DisposeState.DISPOSED : null;
    }

    /** Nothing to release: the RxJava emitter disposes itself when it completes or fails. */
    @Override
    public void dispose() { }

    /** The subscriber side of the emitter. */
    public final class Downstream {
        public void next(Object value) {
            emitter.onNext(value);
        }

        public void complete() {
            emitter.onComplete();
        }
    }
}
