package app.player.lists;

import app.ui.tabs.BindingViewHolder;

/**
 * Holder for one main menu row; its binding is cast to MainMenuItemBinding.
 */
public final class MainMenuViewHolder extends BindingViewHolder {
    public MainMenuViewHolder(P1.a binding) {
        super(binding);
    }
}
