package app.player.ui;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended markFavoriteLiveStreams call. L$0 keeps the list, and label records
 * the resume point.
 */
public final class ListContinuation extends ContinuationImpl {
    public List L$0;
    public Object result;
    public int label;
    public final StreamListActivity this$0;

    public ListContinuation(StreamListActivity streamListActivity,
            Continuation continuation) {
        super(continuation);
        this.this$0 = streamListActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the state machine
        this.label |= Integer.MIN_VALUE;
        return this.this$0.markFavoriteLiveStreams(null, this);
    }
}
