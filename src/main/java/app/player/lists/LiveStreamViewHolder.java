/*
 * Row holder for the live-stream list, adding nothing to BindingViewHolder beyond its type.
 */
package app.player.lists;

import androidx.viewbinding.ViewBinding;

import app.ui.tabs.BindingViewHolder;

public final class LiveStreamViewHolder extends BindingViewHolder {
    public LiveStreamViewHolder(ViewBinding viewBinding) {
        super(viewBinding);
    }
}
