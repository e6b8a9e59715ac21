/*
 * Holds the views of the player's tracks menu panel: a menu list and a sub-menu list inside their
 * layout, under the root that getRoot returns.
 */
package app.common.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of the player's tracks menu panel (ActivityPlayerBinding.playbackMenu). */
public final class DialogRcvSpeedAutoplayBinding implements ViewBinding {
    /**
     * Kept private, so callers reach the root only through getRoot. The constructor stores all
     * four views as given, with no checks.
     */
    private final ConstraintLayout rootView;
    public final RecyclerView menu;
    public final ConstraintLayout menuLayout;
    public final RecyclerView subMenu;

    public DialogRcvSpeedAutoplayBinding(ConstraintLayout rootView, RecyclerView menu, ConstraintLayout menuLayout,
            RecyclerView subMenu) {
        this.rootView = rootView;
        this.menu = menu;
        this.menuLayout = menuLayout;
        this.subMenu = subMenu;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
