package continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Kotlin's Continuation (also x5.d_2, its short name). */
public interface Resumable extends x5.d_2 {
    /** The continuation as a Resumable (a foreign one is wrapped). */
    static Resumable wrap(Continuation<?> continuation) {
        if (continuation == null || continuation instanceof Resumable) return (Resumable) continuation;
        @SuppressWarnings("unchecked") Continuation<Object> target = (Continuation<Object>) continuation;
        return new Resumable() {
            @Override
            public CoroutineContext getContext() {
                return target.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                target.resumeWith(result);
            }
        };
    }
}
