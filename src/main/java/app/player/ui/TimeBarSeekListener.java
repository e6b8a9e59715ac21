package app.player.ui;

import com.fendenix.activities.PlayerActivity;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.TimeBar;

import kotlin.jvm.internal.Intrinsics;

public final class TimeBarSeekListener implements TimeBar.OnScrubListener {

    public final PlayerActivity activity;

    public TimeBarSeekListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        Intrinsics.checkNotNullParameter(timeBar, "timeBar");
        // Seeks only when canceled is false. A cancelled scrub does nothing here.
        if (!canceled) {
            ExoPlayer player = activity.player;
            // With no player, nothing happens.
            if (player != null) {
                player.seekTo(position);
            }
        }
    }

    /**
     * onScrubStart and onScrubMove ignore position; they only reject a null timeBar.
     */
    @Override
    public final void onScrubStart(TimeBar timeBar, long position) {
        Intrinsics.checkNotNullParameter(timeBar, "timeBar");
    }

    @Override
    public final void onScrubMove(TimeBar timeBar, long position) {
        Intrinsics.checkNotNullParameter(timeBar, "timeBar");
    }
}
