package app.util;

import android.view.View;

/** Shows and hides views. */
public final class ViewUtils {
    private ViewUtils() { }

    /** Hides the view (GONE). */
    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /** Shows the view (VISIBLE). */
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
