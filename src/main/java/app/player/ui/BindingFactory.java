package app.player.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fendenix.R;
import com.fendenix.db.AppDB;

import databinding.LoadingBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy provider for StreamListActivity. Kind 0 inflates an icon-and-text row binding, 1 returns
 * the favorite DAO, and any other kind returns the stream-state DAO.
 */
public final class BindingFactory extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final StreamListActivity $tmp0;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                View inflate = this.$tmp0.getLayoutInflater().inflate(R.layout.activity_loading, null, false);
                // resId tracks the child being looked up, so the error names the first view that
                // is missing.
                int resId = R.id.loadTitle;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.loadTitle);
                if (appCompatTextView != null) {
                    resId = R.id.loadingIndicator;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.loadingIndicator);
                    if (imageView != null) {
                        return new LoadingBinding((ConstraintLayout) inflate, appCompatTextView, imageView);
                    }
                }
                String missingId = inflate.getResources().getResourceName(resId);
                // A layout missing either child fails at once with a NullPointerException naming
                // that view.
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            case 1:
                return AppDB.Companion.getInstance(this.$tmp0).categoryDao();
            default:
                return AppDB.Companion.getInstance(this.$tmp0).streamDao();
        }
    }

    public BindingFactory(StreamListActivity streamListActivity, int kind) {
        super(0);
        this.kind = kind;
        this.$tmp0 = streamListActivity;
    }
}
