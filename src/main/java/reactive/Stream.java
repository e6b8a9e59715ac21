package reactive;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;

import observers.CallbackObserver;

/** RxJava's Observable/Flowable: one step of a reactive chain, holding the served RxJava step it stands for. */
public abstract class Stream {
    /** Flowable's default buffer size. */
    public static final int bufferSize = Flowable.bufferSize();

    /** The RxJava step: an Observable or a Flowable. */
    private final Object rx;

    protected Stream(Object rx) {
        this.rx = rx;
    }

    @SuppressWarnings("unchecked")
    public final Observable<Object> observable() {
        return (Observable<Object>) rx;
    }

    @SuppressWarnings("unchecked")
    public final Flowable<Object> flowable() {
        return (Flowable<Object>) rx;
    }

    public final void subscribe(CallbackObserver observer) {
        observer.subscribeTo(flowable());
    }
}
