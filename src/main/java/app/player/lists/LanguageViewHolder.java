/*
 * Row holder for the language list, adding nothing to BindingViewHolder beyond its type.
 */
package app.player.lists;

import androidx.viewbinding.ViewBinding;

import app.ui.tabs.BindingViewHolder;

public final class LanguageViewHolder extends BindingViewHolder {
    public LanguageViewHolder(ViewBinding viewBinding) {
        super(viewBinding);
    }
}
