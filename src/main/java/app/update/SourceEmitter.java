package app.update;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

/** RxJava's Observable.create emitter, as the update download reads it. */
public final class SourceEmitter {
    private final ObservableEmitter<Object> emitter;
    /** The subscriber the values go to. */
    public final Downstream observer = new Downstream();

    public SourceEmitter(ObservableEmitter<Object> emitter) {
        this.emitter = emitter;
    }

    /** {@link DisposableHelper#DISPOSED} once the subscriber has gone, else null (no resource is attached). */
    public Disposable get() {
        return emitter.isDisposed() ? DisposableHelper.DISPOSED : null;
    }

    /** Nothing to release: the RxJava emitter disposes itself when it completes or fails. */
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
