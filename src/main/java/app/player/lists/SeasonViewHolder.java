package app.player.lists;

import app.ui.tabs.BindingViewHolder;

/**
 * Holder for one season row; its binding is cast to SeriesSeasonBinding.
 */
public final class SeasonViewHolder extends BindingViewHolder {
    public SeasonViewHolder(P1.a viewBinding) {
        super(viewBinding);
    }
}
