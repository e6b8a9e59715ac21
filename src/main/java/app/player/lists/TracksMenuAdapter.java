/*
 * Shows one row per TrackMenuItem and remembers the selected one; TracksMenuViewHolder creates the
 * rows, handles their clicks and updates selectedIndex.
 */
package app.player.lists;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import databinding.TrackMenuItemBinding;

public final class TracksMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Position of the highlighted row; TracksMenuViewHolder.onClick changes it.
     */
    public int selectedIndex;
    public final TrackMenuHost host;

    public TracksMenuAdapter(TrackMenuHost host) {
        this.host = host;
    }

    @Override
    public final int getItemCount() {
        return TrackMenuItem.values().length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TracksMenuViewHolder tracksMenuViewHolder = (TracksMenuViewHolder) holder;
        // Position indexes values() directly, which is safe because getItemCount() returns that same length.
        TrackMenuItem trackMenuItem = TrackMenuItem.values()[position];
        tracksMenuViewHolder.itemView.setSelected(this.selectedIndex == position);
        ((TrackMenuItemBinding) tracksMenuViewHolder.binding).label.setText(tracksMenuViewHolder.getString(trackMenuItem.titleRes));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The holder inflates its own layout and registers itself as the row's click listener.
        return new TracksMenuViewHolder(this, viewGroup);
    }
}
