package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for the view-binding library's ViewBinding (that library is not served to this build):
 * the views of one inflated layout, and its root view.
 */
public interface ViewBinding {
    View getRoot();
}
