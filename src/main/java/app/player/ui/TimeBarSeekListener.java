package app.player.ui;

import com.fendenix.activities.PlayerActivity;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.internal.Intrinsics;

import t1.G_2;
import t1.H_2;

public final class TimeBarSeekListener implements G_2 {

    public final PlayerActivity activity;

    public TimeBarSeekListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void a(H_2 timeBar, long position, boolean fromUser) {
        Intrinsics.checkNotNullParameter(timeBar, "timeBar");
        // Seeks only when fromUser is false. A user-driven call does nothing here.
        if (!fromUser) {
            ExoPlayer player = activity.player;
            // With no player, nothing happens.
            if (player != null) {
                player.seekTo(position);
            }
        }
    }

    /**
     * e and m ignore position; they only reject a null timeBar.
     */
    @Override
    public final void e(H_2 timeBar, long position) {
        Intrinsics.checkNotNullParameter(timeBar, "timeBar");
    }

    @Override
    public final void m(H_2 timeBar, long position) {
        Intrinsics.checkNotNullParameter(timeBar, "timeBar");
    }
}
