package playback;

import android.content.Context;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

/** Builds an ExoPlayer for a player view, with the given listener. */
public final class PlayerFactory {
    private PlayerFactory() { }

    public static ExoPlayer create(PlayerView view, Context context, Player.Listener listener) {
        ExoPlayer player = new ExoPlayer.Builder(context).build();
        if (listener != null) player.addListener(listener);
        view.setPlayer(player);
        return player;
    }
}
