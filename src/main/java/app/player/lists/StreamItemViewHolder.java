package app.player.lists;

import androidx.viewbinding.ViewBinding;

import app.ui.tabs.BindingViewHolder;

/**
 * Holder for a stream card (layout stream_item); its binding is cast to StreamItemBinding.
 */
public final class StreamItemViewHolder extends BindingViewHolder {
    public StreamItemViewHolder(ViewBinding viewBinding) {
        super(viewBinding);
    }
}
