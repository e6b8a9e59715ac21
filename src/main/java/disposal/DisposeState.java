package disposal;

import disposables.Handle;

/** RxJava's DisposableHelper: the mark of a disposed subscription. */
public enum DisposeState implements Handle {
    DISPOSED;

    @Override
    public void dispose() { }
}
