/*
 * Holds typed references to a main-menu row's views. It stores what its constructor receives and
 * does no inflation or lookup, so a caller must find these views first.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.fendenix.custom.AutoScrollingTextView;

/** View binding of a main-menu row (layout main_menu_item). */
public final class MainMenuItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout container;
    public final ProgressBar hot;
    public final AppCompatImageView icon;
    public final AutoScrollingTextView label;

    /**
     * rootView and container are both LinearLayout, so passing them in swapped order still
     * compiles.
     */
    public MainMenuItemBinding(LinearLayout rootView, LinearLayout container, ProgressBar hot, AppCompatImageView icon,
            AutoScrollingTextView label) {
        this.rootView = rootView;
        this.container = container;
        this.hot = hot;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
