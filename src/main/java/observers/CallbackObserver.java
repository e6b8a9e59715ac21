package observers;

import app.update.UpdateHandler;

import consumers.ItemConsumer;

import disposables.Handle;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

/** RxJava's lambda subscriber: values and the error go to the consumers, completion starts the install. */
public final class CallbackObserver implements Handle {
    private final ItemConsumer onNext;
    private final ItemConsumer onError;
    private final UpdateHandler onComplete;
    private Disposable subscription = Disposable.empty();

    public CallbackObserver(ItemConsumer onNext, ItemConsumer onError, UpdateHandler onComplete) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    /** Subscribes through RxJava's own lambda subscriber. */
    public void subscribeTo(Flowable<Object> source) {
        subscription = source.subscribe(onNext, onError, onComplete::startInstall);
    }

    @Override
    public void dispose() {
        subscription.dispose();
    }
}
