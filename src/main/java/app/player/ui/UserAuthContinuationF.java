package app.player.ui;

import com.fendenix.models.UserAuth;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended refreshVodStreams call. The L$ fields keep locals across suspension,
 * and label records the resume point.
 */
public final class UserAuthContinuationF extends ContinuationImpl {
    public int label;
    public StreamListActivity L$0;
    public UserAuth L$1;
    public List L$2;
    public Object result;
    public final StreamListActivity this$0;

    public UserAuthContinuationF(StreamListActivity streamListActivity, Continuation continuation) {
        super(continuation);
        this.this$0 = streamListActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the state machine
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshVodStreams(null, this);
    }
}
