package coroutines;

import continuations.Resumable;

/** kotlinx's CancellableContinuation: a continuation that can also be cancelled. */
public interface CancellableResumable extends Resumable {
    boolean cancel(Throwable cause);
}
