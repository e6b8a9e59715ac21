package databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** View binding of a row of the player's tracks menu (layout track_menu_item). */
public final class TrackMenuItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatTextView label;

    public TrackMenuItemBinding(LinearLayout rootView, AppCompatTextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
