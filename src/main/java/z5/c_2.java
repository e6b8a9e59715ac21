package z5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Kotlin's ContinuationImpl: the saved state of a suspended function, resumed through {@link #o}. */
public abstract class c_2 extends ContinuationImpl implements x5.d_2 {
    public c_2(x5.d_2 completion) {
        super(completion);
    }

    /** invokeSuspend. */
    public abstract Object o(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return o(result);
    }
}
