/*
 * Turns a row click in SubMenuAdapter into an action on that adapter. invoke takes the row
 * position as a Number, and kind decides whether to select the stream or toggle its favourite
 * mark.
 */
package app.player.lists;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.fendenix.activities.PlayerActivity;
import com.fendenix.models.stream.Stream;

import java.util.ArrayList;

public final class StreamClickLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final SubMenuAdapter owner;

    @Override
    public final Object invoke(Object position) {
        // Kinds 0 and 2 only move the selection. Kind 1 and any other value toggle the favourite
        // mark of the stream at that position.
        switch (this.kind) {
            case 0: {
                int i = ((Number) position).intValue();
                // Selection is left to SubMenuAdapter.selectStream.
                this.owner.selectStream(i);
                return Unit.INSTANCE;
            }
            case 1: {
                int i = ((Number) position).intValue();
                // callbacks must be a PlayerActivity, since the favourite toggle is done by the
                // activity.
                SubMenuAdapter subMenuAdapter = this.owner;
                // items is read as an ArrayList; an index outside it throws, and the element must
                // be a Stream or the cast fails.
                Object item = ((ArrayList) subMenuAdapter.items).get(i);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                Stream stream = (Stream) item;
                ((PlayerActivity) subMenuAdapter.callbacks).toggleFavorite(stream);
                // Only the clicked row is rebound, after toggleFavorite has returned.
                subMenuAdapter.notifyItemChanged(i);
                return Unit.INSTANCE;
            }
            case 2: {
                int i = ((Number) position).intValue();
                this.owner.selectStream(i);
                return Unit.INSTANCE;
            }
            default: {
                int i = ((Number) position).intValue();
                SubMenuAdapter subMenuAdapter = this.owner;
                Object item = ((ArrayList) subMenuAdapter.items).get(i);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                Stream stream = (Stream) item;
                ((PlayerActivity) subMenuAdapter.callbacks).toggleFavorite(stream);
                subMenuAdapter.notifyItemChanged(i);
                return Unit.INSTANCE;
            }
        }
    }

    public StreamClickLambda(SubMenuAdapter adapter, int kind) {
        super(1);
        this.kind = kind;
        this.owner = adapter;
    }
}
