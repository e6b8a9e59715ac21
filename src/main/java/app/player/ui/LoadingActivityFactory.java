package app.player.ui;

import app.update.UpdateManager;
import app.util.NetworkUtils;

import com.fendenix.activities.LoadingActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy provider for LoadingActivity. Kind 0 returns the device's MAC address. Any other kind returns
 * a new UpdateManager that receives the activity for both arguments.
 */
public final class LoadingActivityFactory extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final LoadingActivity $tmp0;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NetworkUtils.getMacAddress(this.$tmp0);
            default: {
                LoadingActivity activity = this.$tmp0;
                UpdateManager updateManager = new UpdateManager(activity, activity);
                return updateManager;
            }
        }
    }

    public LoadingActivityFactory(LoadingActivity loadingActivity, int kind) {
        super(0);
        this.kind = kind;
        this.$tmp0 = loadingActivity;
    }
}
