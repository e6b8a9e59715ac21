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
public final class LoadingActivityDependency extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final LoadingActivity activity;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NetworkUtils.getMacAddress(this.activity);
            default: {
                LoadingActivity activity = this.activity;
                return new UpdateManager(activity, activity);
            }
        }
    }

    public LoadingActivityDependency(LoadingActivity loadingActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = loadingActivity;
    }
}
