package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the view-binding library's ViewBindings (that library is not served to this build).
 */
public final class ViewBindings {
    private ViewBindings() { }

    /** The first view below root (not root itself) with the id, or null. */
    public static <T extends View> T findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int index = 0; index < group.getChildCount(); index++) {
            T found = group.getChildAt(index).findViewById(id);
            if (found != null) return found;
        }
        return null;
    }
}
