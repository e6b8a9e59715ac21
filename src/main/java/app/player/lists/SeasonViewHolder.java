/*
 * Holds the inflated season row binding for SeriesSeasonAdapter and adds nothing to
 * BindingViewHolder.
 */
package app.player.lists;

import androidx.viewbinding.ViewBinding;

import app.ui.tabs.BindingViewHolder;

public final class SeasonViewHolder extends BindingViewHolder {
    public SeasonViewHolder(ViewBinding viewBinding) {
        super(viewBinding);
    }
}
