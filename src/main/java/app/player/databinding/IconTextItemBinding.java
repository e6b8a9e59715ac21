package app.player.databinding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ActivityStreamListBinding;

/** The loading screen's binding (layout activity_loading) as StreamListActivityDependency builds it: a {@link databinding.LoadingBinding}. */
public final class IconTextItemBinding extends ActivityStreamListBinding {
    public IconTextItemBinding(ConstraintLayout rootView, AppCompatTextView loadTitle, ImageView loadingImage) {
        super(rootView, loadTitle, loadingImage);
    }
}
