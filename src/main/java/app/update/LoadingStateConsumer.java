package app.update;

import android.view.View;
import android.widget.Toast;

import com.fendenix.R;
import com.fendenix.activities.LoadingActivity;

import databinding.LoadingBinding;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

public final class LoadingStateConsumer implements Consumer<Object> {

    public final UpdateManager owner;

    public final int branch;

    public LoadingStateConsumer(UpdateManager updateManager, int i) {
        this.branch = i;
        this.owner = updateManager;
    }

    @Override
    public final void accept(Object obj) {
        UpdateManager updateManager = owner;
        switch (branch) {
            case 0: {
                int intValue = ((Number) obj).intValue();
                LoadingActivity loadingActivity = (LoadingActivity) updateManager.callbacks;
                Object[] args = new Object[0];
                Timber.d(null, args);
                View txView = ((LoadingBinding) loadingActivity.binding.getValue()).loadTitle;
                txView.setVisibility(0);
                ((LoadingBinding) loadingActivity.binding.getValue()).loadTitle.setText(
                        loadingActivity.getString(R.string.downloading_update, intValue));
                return;
            }
            default: {
                Throwable error = (Throwable) obj;
                LoadingActivity loadingActivity2 = (LoadingActivity) updateManager.callbacks;
                error.getMessage();
                Object[] args2 = new Object[0];
                Timber.e(null, args2);
                Toast.makeText(loadingActivity2, R.string.update_failed, Toast.LENGTH_SHORT).show();
                loadingActivity2.checkLoginState();
                return;
            }
        }
    }
}
