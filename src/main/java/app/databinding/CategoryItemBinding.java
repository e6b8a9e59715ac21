/*
 * Holds the views of one category row, under the root that getRoot returns: a container with the
 * category's number, name and stream count, a move handle and a moving indicator.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fendenix.custom.AutoScrollingTextView;

/** View binding of a category row (layout category_item). */
public final class CategoryItemBinding implements ViewBinding {
    /**
     * Private, so the root is reached only through getRoot, while the child views are public final
     * fields set once.
     */
    private final LinearLayoutCompat rootView;
    public final LinearLayoutCompat container;
    public final AppCompatTextView count;
    public final AppCompatImageView movingIndicator;
    public final AppCompatImageView move;
    public final AutoScrollingTextView name;
    public final AppCompatTextView number;

    /**
     * Stores each view as given; nothing is looked up or checked here.
     */
    public CategoryItemBinding(LinearLayoutCompat rootView, LinearLayoutCompat container, AppCompatTextView count,
            AppCompatImageView movingIndicator, AppCompatImageView move, AutoScrollingTextView name,
            AppCompatTextView number) {
        this.rootView = rootView;
        this.container = container;
        this.count = count;
        this.movingIndicator = movingIndicator;
        this.move = move;
        this.name = name;
        this.number = number;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
