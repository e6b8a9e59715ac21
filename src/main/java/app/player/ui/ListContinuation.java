package app.player.ui;

import java.util.List;

/**
 * Saved state for a suspended markFavoriteLiveStreams call. L$0 keeps the list, and label records
 * the resume point.
 */
public final class ListContinuation extends z5.c_2 {
    public List L$0;
    public Object result;
    public int label;
    public final StreamListActivity this$0;

    public ListContinuation(StreamListActivity streamListActivity,
            x5.d_2 continuation) {
        super(continuation);
        this.this$0 = streamListActivity;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the state machine
        this.label |= Integer.MIN_VALUE;
        return this.this$0.markFavoriteLiveStreams(null, this);
    }
}
