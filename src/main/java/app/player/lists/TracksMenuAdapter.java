package app.player.lists;

import C1.L_2;
import C1.m0_2;

import android.view.ViewGroup;

import databinding.TrackMenuItemBinding;

/**
 * Fixed three-row adapter over TrackMenuItem; a click is handled by TracksMenuViewHolder.
 */
public final class TracksMenuAdapter extends L_2 {
    public int selectedIndex;
    public final TrackMenuCallbacks callbacks;

    public TracksMenuAdapter(TrackMenuCallbacks menuCallbacks) {
        this.callbacks = menuCallbacks;
    }

    @Override
    public final int a() {
        return TrackMenuItem.values().length;
    }

    @Override
    public final void e(m0_2 holder, int position) {
        TracksMenuViewHolder tracksMenuViewHolder = (TracksMenuViewHolder) holder;
        // Position indexes values() directly, which is safe because a() returns that same length.
        TrackMenuItem trackMenuItem = TrackMenuItem.values()[position];
        tracksMenuViewHolder.s.setSelected(this.selectedIndex == position);
        ((TrackMenuItemBinding) tracksMenuViewHolder.binding).label.setText(tracksMenuViewHolder.getString(trackMenuItem.titleRes));
    }

    @Override
    public final m0_2 f(ViewGroup viewGroup) {
        return new TracksMenuViewHolder(this, viewGroup);
    }
}
