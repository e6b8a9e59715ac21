package app.player.lists;

import app.binding.LayoutBinding;
import app.ui.tabs.BindingViewHolder;

public final class LanguageViewHolder extends BindingViewHolder {
    public LanguageViewHolder(LayoutBinding viewBinding) {
        super(viewBinding);
    }
}
