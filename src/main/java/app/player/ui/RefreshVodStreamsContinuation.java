/*
 * Saved state for a suspended StreamListActivity.refreshVodStreams call. L$0 to L$2 keep the
 * activity, a UserAuth and a List across suspension; result takes the resumed value, and label
 * marks the resume point.
 */
package app.player.ui;

import com.fendenix.models.UserAuth;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshVodStreamsContinuation extends ContinuationImpl {
    public int label;
    public StreamListActivity L$0;
    public UserAuth L$1;
    public List L$2;
    public Object result;
    public final StreamListActivity activity;

    public RefreshVodStreamsContinuation(StreamListActivity streamListActivity, Continuation continuation) {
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
        return this.activity.refreshVodStreams(null, this);
    }
}
