package app.player.ui;

import app.update.UpdateManager;

import com.fendenix.activities.LoadingActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy provider for LoadingActivity. Kind 0 returns b_2.g of the activity. Any other kind returns
 * a new UpdateManager that receives the activity for both arguments.
 */
public final class LoadingActivityFactory extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final LoadingActivity $tmp0;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return android.support.v4.media.session.b_2.g(this.$tmp0);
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
