package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;

/** A kotlinx CancellableContinuation (as suspendCancellableCoroutine gives it) under the name the callbacks use. */
public final class CancellableResumableImpl implements CancellableResumable {
    public final CancellableContinuation<Object> delegate;

    public CancellableResumableImpl(CancellableContinuation<Object> delegate) {
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }

    @Override
    public boolean cancel(Throwable cause) {
        return delegate.cancel(cause);
    }
}
