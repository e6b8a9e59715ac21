/*
 * Holds typed references to one season row's views, stored as the constructor receives them, with
 * no inflation or lookup of its own; getRoot hands back the row's root.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fendenix.custom.AutoScrollingTextView;

/** View binding of a season row (layout series_season). */
public final class SeriesSeasonBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final LinearLayoutCompat container;
    public final AppCompatTextView number;
    public final AutoScrollingTextView label;
    public final AppCompatImageView clock;

    /**
     * rootView and container share the LinearLayoutCompat type, so the compiler cannot catch them
     * if they are passed in swapped order.
     */
    public SeriesSeasonBinding(LinearLayoutCompat rootView, LinearLayoutCompat container, AppCompatTextView number,
            AutoScrollingTextView label, AppCompatImageView clock) {
        this.rootView = rootView;
        this.container = container;
        this.number = number;
        this.label = label;
        this.clock = clock;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
