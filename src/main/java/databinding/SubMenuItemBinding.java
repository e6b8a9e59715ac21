/*
 * Inflates one tracks sub-menu row and binds its single label, throwing if the layout lacks it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenix.R;

/** View binding of a row of the player's tracks sub-menu (layout sub_menu_item). */
public final class SubMenuItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView label;

    public SubMenuItemBinding(LinearLayout rootView, TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SubMenuItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent with attach set to false, so the layout params come from parent;
        // the row is then added by hand only when asked. With attachToParent true, a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.sub_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The label's view ID in the layout is R.id.name.
        TextView label = (TextView) ViewBindings.findChildViewById(root, R.id.name);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.name)));
        }
        // The cast assumes the layout's root is a LinearLayout.
        return new SubMenuItemBinding((LinearLayout) root, label);
    }
}
