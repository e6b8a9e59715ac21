package disposal;

import disposables.Handle;

/** RxJava's EmptyDisposable: a handle with nothing to cancel. */
public enum NoOpHandle implements Handle {
    INSTANCE;

    @Override
    public void dispose() { }
}
