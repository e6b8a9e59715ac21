/*
 * Holds the views of one language row, a flag image and a name inside a container, under the root
 * that getRoot returns.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** View binding of a language row (layout language_item). */
public final class LanguageItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout container;
    public final ImageView flag;
    public final AppCompatTextView name;

    /**
     * Stores the four views as given, with no lookup or null check.
     */
    public LanguageItemBinding(LinearLayout rootView, LinearLayout container, ImageView flag, AppCompatTextView name) {
        this.rootView = rootView;
        this.container = container;
        this.flag = flag;
        this.name = name;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
