/*
 * Holds typed references to the settings dialog's tab strip and pager, stored as passed to the
 * constructor; it does no inflation or view lookup itself.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** View binding of the settings dialog (layout tabbed_dialog). */
public final class TabbedDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TabLayout tabs;
    public final ViewPager pager;

    public TabbedDialogBinding(LinearLayout rootView, TabLayout tabs, ViewPager pager) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the root given to the constructor.
        return rootView;
    }
}
