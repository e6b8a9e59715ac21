/*
 * Row holder for the category list, adding nothing to BindingViewHolder beyond its type.
 */
package app.player.lists;

import androidx.viewbinding.ViewBinding;

import app.ui.tabs.BindingViewHolder;

public final class CategoryViewHolder extends BindingViewHolder {
    public CategoryViewHolder(ViewBinding viewBinding) {
        super(viewBinding);
    }
}
