package app.player.lists;

import androidx.viewbinding.ViewBinding;

import app.ui.tabs.BindingViewHolder;

/**
 * Holder for a stream item in the grid layout; its binding is cast to StreamItemBinding.
 */
public final class GridStreamViewHolder extends BindingViewHolder {
    public GridStreamViewHolder(ViewBinding viewBinding) {
        super(viewBinding);
    }
}
