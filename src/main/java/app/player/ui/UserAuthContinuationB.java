package app.player.ui;

import com.fendenix.models.UserAuth;

import java.util.List;

/**
 * Saved state for a suspended refreshLiveStreams call. It resumes through the static form, passing
 * the activity explicitly. label records the resume point.
 */
public final class UserAuthContinuationB extends z5.c_2 {
    public int label;
    public StreamListActivity L$0;
    public UserAuth L$1;
    public List L$2;
    public Object result;
    public final StreamListActivity this$0;

    public UserAuthContinuationB(StreamListActivity streamListActivity, x5.d_2 continuation) {
        super(continuation);
        this.this$0 = streamListActivity;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the state machine
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshLiveStreams(null, this);
    }
}
