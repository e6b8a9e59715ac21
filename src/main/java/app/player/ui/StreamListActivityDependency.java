/*
 * Each instance is bound to one kind, so every invoke returns the same sort of object. Kind 0
 * inflates the activity_loading layout and requires its loadTitle and loadingIndicator views. The
 * two DAO kinds both go through AppDB.Companion.getInstance with the activity as context.
 */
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
 * the category DAO, and any other kind returns the stream DAO.
 */
public final class StreamListActivityDependency extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final StreamListActivity activity;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Inflated with a null parent and attach set to false, so the returned root is not
                // yet part of any view hierarchy.
                View root = this.activity.getLayoutInflater().inflate(R.layout.activity_loading, null, false);
                // resId tracks the lookup in progress, so the error names the first missing view.
                // With loadTitle present and loadingIndicator missing, the message carries
                // loadingIndicator's resource name.
                int resId = R.id.loadTitle;
                AppCompatTextView loadTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.loadTitle);
                if (loadTitle != null) {
                    resId = R.id.loadingIndicator;
                    ImageView loadingIndicator = (ImageView) ViewBindings.findChildViewById(root, R.id.loadingIndicator);
                    if (loadingIndicator != null) {
                        // The layout's root view must be a ConstraintLayout, or this cast fails.
                        return new LoadingBinding((ConstraintLayout) root, loadTitle, loadingIndicator);
                    }
                }
                String missingId = root.getResources().getResourceName(resId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            case 1:
                return AppDB.Companion.getInstance(this.activity).categoryDao();
            default:
                return AppDB.Companion.getInstance(this.activity).streamDao();
        }
    }

    public StreamListActivityDependency(StreamListActivity streamListActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = streamListActivity;
    }
}
