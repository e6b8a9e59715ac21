/*
 * Holds typed references to a search-result stream card's views, stored exactly as the constructor
 * receives them; it finds no views itself.
 */
package databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fendenix.custom.AutoScrollingTextView;

/** View binding of a stream card of the search results (layout stream_item). */
public final class StreamItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AutoScrollingTextView category;
    public final ConstraintLayout container;
    public final ImageView favorite;
    public final ImageView icon;
    public final AutoScrollingTextView name;
    public final ImageView typeIcon;

    /**
     * Three ImageView arguments (favorite, icon, typeIcon) and two AutoScrollingTextView ones
     * (category, name) sit side by side, and rootView and container are both ConstraintLayout. A
     * swap among any of these compiles but binds the wrong view.
     */
    public StreamItemBinding(ConstraintLayout rootView, AutoScrollingTextView category, ConstraintLayout container,
            ImageView favorite, ImageView icon, AutoScrollingTextView name, ImageView typeIcon) {
        this.rootView = rootView;
        this.category = category;
        this.container = container;
        this.favorite = favorite;
        this.icon = icon;
        this.name = name;
        this.typeIcon = typeIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
