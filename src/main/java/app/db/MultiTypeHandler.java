package app.db;

import androidx.lifecycle.LifecycleOwnerKt;

import app.player.ui.AuthActionRunner;
import app.player.ui.DownloadSpeedUpdater;
import app.player.ui.StreamListActivity;

import com.fendenix.activities.PlayerActivity;
import com.fendenix.models.UserAuth;
import com.fendenix.models.UserAuthKt;

import java.util.Locale;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import playback.PlaybackTicker;

/**
 * A callback that switches on its kind. Kind 26: the playlist login's answer to LoadingActivity;
 * an accepted login starts the catalogue sync, anything else goes back to the activation screen.
 * Kind 5: the player's download ticker, shown by DownloadSpeedUpdater.
 */
public final class MultiTypeHandler implements t6.f_2, PlaybackTicker.Callback {
    public final int kind;
    public final Object target;

    public MultiTypeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(t6.c_2 call, Throwable throwable) {
        String message = throwable.getMessage();
        ((StreamListActivity) target).showError(message == null ? "Probably network error" : message);
    }

    @Override
    public void n(t6.c_2 call, t6.M_2 response) {
        StreamListActivity activity = (StreamListActivity) target;
        UserAuth userAuth = (UserAuth) response.b;
        if (!response.a.G || userAuth == null || userAuth.getUserInfo() == null
                || userAuth.getUserInfo().getAuth() != UserAuthKt.AUTH_ACCEPTED) {
            activity.showError("Login failed");
            return;
        }
        // The sync starts with the live streams; each step goes on to the next one.
        activity.loadStreams = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(),
                CoroutineStart.DEFAULT, (scope, continuation) -> new AuthActionRunner(activity, userAuth, 0).run(continuation));
    }

    @Override
    public void onTick(long totalBytes, long bytesPerSecond) {
        PlayerActivity activity = (PlayerActivity) target;
        double bits = bytesPerSecond * 8.0;
        activity.runOnUiThread(new DownloadSpeedUpdater(activity, amount(totalBytes * 8.0, "b"), amount(totalBytes, "B"), bits));
    }

    /** An amount of data, e.g. "12.5 MB". */
    private static String amount(double value, String unit) {
        String[] prefixes = {"", "K", "M", "G", "T"};
        int prefix = 0;
        while (value >= 1000 && prefix < prefixes.length - 1) {
            value /= 1000;
            prefix++;
        }
        return String.format(Locale.US, "%.1f %s%s", value, prefixes[prefix], unit);
    }
}
