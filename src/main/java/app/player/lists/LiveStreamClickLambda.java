/*
 * Turns a row click in StreamListAdapter into an action on that adapter. invoke takes the row
 * position as a Number, and kind chooses the action.
 */
package app.player.lists;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.fendenix.activities.PlayerActivity;
import com.fendenix.models.stream.live.LiveStream;

public final class LiveStreamClickLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final StreamListAdapter owner;

    @Override
    public final Object invoke(Object position) {
        // Kinds 0 and 2 only move the selection. Kind 1 and any other value toggle the favourite
        // mark of the live stream at that position.
        switch (this.kind) {
            case 0: {
                int i = ((Number) position).intValue();
                // Selection is left to StreamListAdapter.selectStream, which is called statically
                // with the adapter.
                StreamListAdapter.selectStream(this.owner, i);
                return Unit.INSTANCE;
            }
            case 1: {
                int i = ((Number) position).intValue();
                StreamListAdapter streamListAdapter = this.owner;
                // An index outside streams throws here, and the element must be a LiveStream or
                // the cast fails.
                Object item = streamListAdapter.streams.get(i);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                LiveStream liveStream = (LiveStream) item;
                ((PlayerActivity) streamListAdapter.callbacks).toggleFavorite(liveStream);
                // Only the clicked row is rebound, after toggleFavorite has returned.
                streamListAdapter.notifyItemChanged(i);
                return Unit.INSTANCE;
            }
            case 2: {
                int i = ((Number) position).intValue();
                StreamListAdapter.selectStream(this.owner, i);
                return Unit.INSTANCE;
            }
            default: {
                int i = ((Number) position).intValue();
                StreamListAdapter streamListAdapter = this.owner;
                Object item = streamListAdapter.streams.get(i);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                LiveStream liveStream = (LiveStream) item;
                ((PlayerActivity) streamListAdapter.callbacks).toggleFavorite(liveStream);
                streamListAdapter.notifyItemChanged(i);
                return Unit.INSTANCE;
            }
        }
    }

    public LiveStreamClickLambda(StreamListAdapter adapter, int kind) {
        super(1);
        this.kind = kind;
        this.owner = adapter;
    }
}
