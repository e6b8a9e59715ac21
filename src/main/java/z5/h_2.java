package z5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Kotlin's SuspendLambda with the short names the hand-written coroutines use: {@link #m} is
 * create, {@link #o} is invokeSuspend; the subclasses implement Function2's invoke.
 */
public abstract class h_2 extends SuspendLambda implements x5.d_2 {
    public h_2(int arity, x5.d_2 completion) {
        super(arity, completion);
    }

    public abstract x5.d_2 m(Object value, x5.d_2 completion);

    public abstract Object o(Object result);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Object) m(value, continuation.Resumable.wrap(completion));
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return o(result);
    }
}
