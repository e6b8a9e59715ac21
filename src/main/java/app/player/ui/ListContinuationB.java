package app.player.ui;

import java.util.List;

/**
 * Saved state for a suspended markSeriesStreamStates call. L$ fields keep locals, and label
 * records the resume point.
 */
public final class ListContinuationB extends z5.c_2 {
    public Object L$0;
    public List L$1;
    public Object result;
    public int label;
    public final StreamListActivity this$0;

    public ListContinuationB(StreamListActivity streamListActivity, x5.d_2 continuation) {
        super(continuation);
        this.this$0 = streamListActivity;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the state machine
        this.label |= Integer.MIN_VALUE;
        return this.this$0.markSeriesStreamStates(null, this);
    }
}
