/*
 * Holds the views of one history row in the player, an icon and a scrolling name inside a
 * container, with the root returned by getRoot.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fendenix.custom.AutoScrollingTextView;

/** View binding of a row of the player's history panel (layout live_stream_item). */
public final class LiveStreamItemBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final LinearLayoutCompat container;
    public final AppCompatImageView icon;
    public final AutoScrollingTextView name;

    /**
     * Keeps each view as passed in; this class does no inflation or checks of its own.
     */
    public LiveStreamItemBinding(LinearLayoutCompat rootView, LinearLayoutCompat container, AppCompatImageView icon,
            AutoScrollingTextView name) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.name = name;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
