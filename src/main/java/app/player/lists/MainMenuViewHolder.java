/*
 * Holds the inflated main menu row binding for MainMenuAdapter and adds nothing to
 * BindingViewHolder.
 */
package app.player.lists;

import androidx.viewbinding.ViewBinding;

import app.ui.tabs.BindingViewHolder;

public final class MainMenuViewHolder extends BindingViewHolder {
    public MainMenuViewHolder(ViewBinding binding) {
        super(binding);
    }
}
