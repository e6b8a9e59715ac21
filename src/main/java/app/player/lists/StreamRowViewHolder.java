/*
 * Inflates one of four row layouts and looks up the row's views once, so an adapter can fill them
 * through the getters. onLongClick doubles as the stream-or-episode switch: non-null picks a
 * stream layout and null an episode layout, while variant 0 picks grid and any other value picks
 * list. Both listeners are given their callback and this holder.
 */
package app.player.lists;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import app.player.ui.MultiActionClickListener;

import com.fendenix.R;

/**
 * Row of a stream or episode list, in grid (variant 0) or list (variant 1) form: picture, name,
 * favourite mark, watched progress and last-watched mark. A click hands the row's position to
 * onClick, a long press to onLongClick (none for episodes, whose rows have no favourite mark).
 */
public final class StreamRowViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final Resources resources;
    private final ImageView icon;
    private final TextView name;
    private final AppCompatImageView favorite;
    private final View progress;
    private final View lastWatched;

    public StreamRowViewHolder(ViewGroup parent, Function1<Object, Object> onClick, Function1<Object, Object> onLongClick, int variant) {
        // With onLongClick set and variant 1 this inflates stream_row_list; with onLongClick null
        // and variant 0 it inflates episode_row_grid.
        super(LayoutInflater.from(parent.getContext())
                .inflate(onLongClick != null ? (variant == 0 ? R.layout.stream_row_grid : R.layout.stream_row_list)
                        : variant == 0 ? R.layout.episode_row_grid : R.layout.episode_row_list, parent, false));
        // itemView's context is the parent's, since the inflater was taken from the parent's
        // context.
        this.context = itemView.getContext();
        this.resources = context.getResources();
        this.icon = itemView.findViewById(R.id.icon);
        this.name = itemView.findViewById(R.id.name);
        // Any id the chosen layout lacks leaves its field null.
        this.favorite = itemView.findViewById(R.id.favorite);
        this.progress = itemView.findViewById(R.id.progress);
        // The last-watched mark is the view with id clock.
        this.lastWatched = itemView.findViewById(R.id.clock);
        itemView.setOnClickListener(new MultiActionClickListener(onClick, 8, this));
        itemView.setOnLongClickListener(new ItemLongClickListener(onLongClick, 2, this));
    }

    public ImageView getIcon() {
        return icon;
    }

    public TextView getName() {
        return name;
    }

    public AppCompatImageView getFavorite() {
        return favorite;
    }

    /**
     * getCoverView returns the same view as getIcon, and getTitleView the same as getName.
     */
    public ImageView getCoverView() {
        return icon;
    }

    public TextView getTitleView() {
        return name;
    }

    public View getProgressView() {
        return progress;
    }

    public View getLastWatchedView() {
        return lastWatched;
    }
}
