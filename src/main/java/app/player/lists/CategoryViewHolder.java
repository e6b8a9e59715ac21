package app.player.lists;

import app.binding.LayoutBinding;
import app.ui.tabs.BindingViewHolder;

/**
 * Thin holder. CategoryAdapter casts its binding to CategoryItemBinding.
 */
public final class CategoryViewHolder extends BindingViewHolder {
    public CategoryViewHolder(LayoutBinding viewBinding) {
        super(viewBinding);
    }
}
