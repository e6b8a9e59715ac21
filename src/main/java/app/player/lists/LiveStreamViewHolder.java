package app.player.lists;

import app.binding.LayoutBinding;
import app.ui.tabs.BindingViewHolder;

/**
 * Thin holder. LiveStreamAdapter casts its binding to LiveStreamItemBinding.
 */
public final class LiveStreamViewHolder extends BindingViewHolder {
    public LiveStreamViewHolder(LayoutBinding viewBinding) {
        super(viewBinding);
    }
}
