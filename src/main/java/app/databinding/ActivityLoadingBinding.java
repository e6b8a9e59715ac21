/*
 * Inflates the loading screen layout and checks that its title and indicator views exist before
 * passing them to LoadingBinding. Callers build the binding through inflate, while the constructor
 * only hands the views on.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fendenix.R;

import databinding.LoadingBinding;

/** The loading screen's binding (layout activity_loading) as StreamListActivity inflates it: a {@link LoadingBinding}. */
public class ActivityLoadingBinding extends LoadingBinding {
    public ActivityLoadingBinding(ConstraintLayout rootView, AppCompatTextView loadTitle, ImageView loadingImage) {
        super(rootView, loadTitle, loadingImage);
    }

    public static ActivityLoadingBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root comes back unattached to any view.
        View root = inflater.inflate(R.layout.activity_loading, null, false);
        // id is set before each lookup so that the exception below names the first view found
        // missing; e.g. a missing indicator reports the resource name of R.id.loadingIndicator.
        int id = R.id.loadTitle;
        AppCompatTextView loadTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
        if (loadTitle != null) {
            id = R.id.loadingIndicator;
            ImageView loadingImage = (ImageView) ViewBindings.findChildViewById(root, id);
            if (loadingImage != null) {
                // The cast assumes the layout's root view is a ConstraintLayout.
                return new ActivityLoadingBinding((ConstraintLayout) root, loadTitle, loadingImage);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
