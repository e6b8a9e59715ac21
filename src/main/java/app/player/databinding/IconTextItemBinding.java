package app.player.databinding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ActivityLoadingBinding;

/** The loading screen's binding (layout activity_loading) as BindingFactory builds it: a {@link databinding.LoadingBinding}. */
public final class IconTextItemBinding extends ActivityLoadingBinding {
    public IconTextItemBinding(ConstraintLayout rootView, AppCompatTextView loadTitle, ImageView loadingImage) {
        super(rootView, loadTitle, loadingImage);
    }
}
