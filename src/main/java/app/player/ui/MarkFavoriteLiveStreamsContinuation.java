/*
 * Saved state for a suspended StreamListActivity.markFavoriteLiveStreams call. L$0 keeps a List
 * across the suspension, result takes the value delivered on resume, and label marks where
 * execution continues.
 */
package app.player.ui;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MarkFavoriteLiveStreamsContinuation extends ContinuationImpl {
    public List L$0;
    public Object result;
    public int label;
    public final StreamListActivity activity;

    public MarkFavoriteLiveStreamsContinuation(StreamListActivity streamListActivity,
            Continuation continuation) {
        super(continuation);
        this.activity = streamListActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the state machine
        this.label |= Integer.MIN_VALUE;
        // null goes in as the first argument; on re-entry the method's state comes from this
        // object's fields.
        return this.activity.markFavoriteLiveStreams(null, this);
    }
}
