package observables;

import app.update.UpdateHandler;

import io.reactivex.rxjava3.core.Observable;

import reactive.Stream;

/** RxJava's Observable.create: each subscriber runs the update download, which emits through a SourceEmitter. */
public final class EmitterSource extends Stream {
    public EmitterSource(UpdateHandler handler) {
        super(Observable.create(emitter -> handler.downloadUpdate(new SourceEmitter(emitter))));
    }
}
