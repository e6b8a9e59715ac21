/*
 * Saved state for a suspended StreamListActivity.markSeriesStreamStates call. L$0 and L$1 keep an
 * Object and a List across the suspension, result takes the resumed value, and label marks where
 * execution continues.
 */
package app.player.ui;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MarkSeriesStreamStatesContinuation extends ContinuationImpl {
    public Object L$0;
    public List L$1;
    public Object result;
    public int label;
    public final StreamListActivity activity;

    public MarkSeriesStreamStatesContinuation(StreamListActivity streamListActivity, Continuation continuation) {
        super(continuation);
        this.activity = streamListActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the state machine
        this.label |= Integer.MIN_VALUE;
        // null goes in as the first argument; on re-entry the method reads its state from this
        // object's fields.
        return this.activity.markSeriesStreamStates(null, this);
    }
}
