package app.update;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

/** RxJava's Observable.create: each subscriber runs the update download, which emits through a SourceEmitter. */
public final class EmitterSource extends Observable<Object> {
    private final Observable<Object> source;

    public EmitterSource(UpdateHandler handler) {
        source = Observable.create(emitter -> handler.downloadUpdate(new SourceEmitter(emitter)));
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}
