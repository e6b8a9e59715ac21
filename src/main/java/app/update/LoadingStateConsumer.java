/*
 * RxJava consumer that reports update progress or failure on LoadingActivity, choosing its
 * behaviour by kind; UpdateManager creates one with kind 0 for progress and one with kind 1 for
 * errors.
 */
package app.update;

import android.view.View;
import android.widget.Toast;

import com.fendenix.R;
import com.fendenix.activities.LoadingActivity;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

public final class LoadingStateConsumer implements Consumer<Object> {

    public final UpdateManager owner;

    public final int kind;

    public LoadingStateConsumer(UpdateManager updateManager, int kind) {
        this.kind = kind;
        this.owner = updateManager;
    }

    @Override
    public final void accept(Object value) {
        UpdateManager updateManager = owner;
        switch (kind) {
            case 0: {
                // The value is the download percent; for example, 42 is formatted into the
                // downloading_update string shown in the now-visible title.
                int percent = ((Number) value).intValue();
                LoadingActivity loadingActivity = (LoadingActivity) updateManager.callbacks;
                Timber.d(null, new Object[0]);
                View titleView = loadingActivity.binding.getValue().loadTitle;
                titleView.setVisibility(View.VISIBLE);
                loadingActivity.binding.getValue().loadTitle.setText(
                        loadingActivity.getString(R.string.downloading_update, percent));
                return;
            }
            // Any kind other than 0 treats the value as a Throwable, shows a short failure toast
            // and hands control back to the activity's login check.
            default: {
                Throwable error = (Throwable) value;
                LoadingActivity loadingActivity = (LoadingActivity) updateManager.callbacks;
                error.getMessage();
                Timber.e(null, new Object[0]);
                Toast.makeText(loadingActivity, R.string.update_failed, Toast.LENGTH_SHORT).show();
                loadingActivity.checkLoginState();
                return;
            }
        }
    }
}
