/*
 * Passes every subscriber callback and disposal on to one LambdaSubscriber built in the
 * constructor, so disposing this object cancels the subscription that LambdaSubscriber holds.
 */
package app.update;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;

import org.reactivestreams.Subscription;

/** RxJava's lambda subscriber: values and the error go to the consumers, completion starts the install. */
public final class CallbackSubscriber implements FlowableSubscriber<Object>, Disposable {
    private final LambdaSubscriber<Object> subscriber;

    public CallbackSubscriber(Consumer<Object> onNext, Consumer<Object> onError, UpdateHandler onComplete) {
        // RequestMax asks upstream for Long.MAX_VALUE items on subscribe, so values are never held
        // back by requests; completion calls startInstall on the handler.
        subscriber = new LambdaSubscriber<>(onNext, onError, onComplete::startInstall,
                FlowableInternalHelper.RequestMax.INSTANCE);
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        subscriber.onSubscribe(subscription);
    }

    @Override
    public void onNext(Object value) {
        subscriber.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        // The error reaches the onError consumer once; after disposal or termination
        // LambdaSubscriber sends it to RxJavaPlugins instead.
        subscriber.onError(error);
    }

    @Override
    public void onComplete() {
        subscriber.onComplete();
    }

    @Override
    public void dispose() {
        subscriber.dispose();
    }

    @Override
    public boolean isDisposed() {
        return subscriber.isDisposed();
    }
}
