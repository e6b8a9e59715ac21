package P1;

import android.view.View;

/** A view binding (ViewBinding): the views of one inflated layout, and its root view. */
public interface a {
    View getRoot();
}
