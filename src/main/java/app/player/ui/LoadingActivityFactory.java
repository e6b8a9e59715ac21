package app.player.ui;

import app.update.UpdateManager;
import app.util.NetworkUtils;

import com.fendenix.activities.LoadingActivity;

/**
 * Lazy provider for LoadingActivity. Kind 0 returns the device's MAC address. Any other kind returns
 * a new UpdateManager that receives the activity for both arguments.
 */
public final class LoadingActivityFactory extends G5.j_2 implements F5.a {
    public final int kind;
    public final LoadingActivity $tmp0;

    @Override
    public final Object d() {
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
