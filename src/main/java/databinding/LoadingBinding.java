package databinding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the loading screen (layout activity_loading). The same layout stands under one
 * more name, {@link app.databinding.ActivityLoadingBinding} (which inflates it): that is this class.
 */
public class LoadingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatTextView loadTitle;
    public final ImageView loadingImage;

    public LoadingBinding(ConstraintLayout rootView, AppCompatTextView loadTitle, ImageView loadingImage) {
        this.rootView = rootView;
        this.loadTitle = loadTitle;
        this.loadingImage = loadingImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
