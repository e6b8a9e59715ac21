/*
 * Handles long presses for three lists, and kind decides how owner and payload are cast. Kind 0
 * starts moving a category row, kind 1 toggles the favourite mark of a live stream, and any other
 * kind passes the row position to a callback. Every branch returns true, so Android treats each
 * long press as consumed.
 */
package app.player.lists;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.fendenix.activities.PlayerActivity;
import com.fendenix.models.stream.Stream;
import com.fendenix.models.stream.live.LiveStream;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ItemLongClickListener(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) this.owner;
                Intrinsics.checkNotNullParameter(categoryViewHolder, "this$0");
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.payload;
                Intrinsics.checkNotNullParameter(categoryAdapter, "this$1");
                // Favourites and the "still watching" row cannot be moved.
                if (categoryViewHolder.getAdapterPosition() != 0 && (categoryViewHolder.getAdapterPosition() != 1 || !categoryAdapter.hasStillWatching())) {
                    // Entering edit mode refills savedItems from items, so savedItems holds the order as it
                    // was when the move began.
                    categoryAdapter.editing = true;
                    categoryAdapter.savedItems.clear();
                    categoryAdapter.savedItems.addAll(categoryAdapter.items);
                    // The pressed row becomes the moving row and is rebound so that its indicator
                    // shows.
                    categoryAdapter.highlighted = categoryViewHolder.getAdapterPosition();
                    categoryAdapter.notifyItemChanged(categoryAdapter.highlighted);
                }
                return true;
            case 1:
                StreamListAdapter streamListAdapter = (StreamListAdapter) this.owner;
                Intrinsics.checkNotNullParameter(streamListAdapter, "this$0");
                StreamItemViewHolder streamItemViewHolder = (StreamItemViewHolder) this.payload;
                Intrinsics.checkNotNullParameter(streamItemViewHolder, "this$1");
                // The layout position indexes streams; a stream that is not live is left alone,
                // but the press is still consumed.
                Object item = streamListAdapter.streams.get(streamItemViewHolder.getLayoutPosition());
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                Stream stream = (Stream) item;
                if (stream instanceof LiveStream) {
                    ((PlayerActivity) streamListAdapter.callbacks).toggleFavorite(stream);
                    streamListAdapter.notifyItemChanged(streamItemViewHolder.getLayoutPosition());
                }
                return true;
            default:
                StreamRowViewHolder episodeViewHolder = (StreamRowViewHolder) this.payload;
                Intrinsics.checkNotNullParameter(episodeViewHolder, "this$0");
                // The callback may be null, and then the press is only consumed.
                Function1 function = (Function1) this.owner;
                if (function != null) {
                    function.invoke(Integer.valueOf(episodeViewHolder.getAdapterPosition()));
                }
                return true;
        }
    }
}
