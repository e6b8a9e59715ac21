package app.player.ui;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended markSeriesStreamStates call. L$ fields keep locals, and label
 * records the resume point.
 */
public final class ListContinuationB extends ContinuationImpl {
    public Object L$0;
    public List L$1;
    public Object result;
    public int label;
    public final StreamListActivity this$0;

    public ListContinuationB(StreamListActivity streamListActivity, Continuation continuation) {
        super(continuation);
        this.this$0 = streamListActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the state machine
        this.label |= Integer.MIN_VALUE;
        return this.this$0.markSeriesStreamStates(null, this);
    }
}
