/*
 * Builds a media3 ExoPlayer whose renderers come from the nested factory, registers the optional
 * listener and attaches the player to the given view before returning it. The nested factory
 * replaces media3's default text renderers with a single renderer that decodes subtitle samples
 * itself, which side-loaded subtitle files need.
 */
package playback;

import android.content.Context;
import android.os.Looper;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.text.TextRenderer;
import androidx.media3.ui.PlayerView;

import java.util.ArrayList;

/** Builds an ExoPlayer for a player view, with the given listener. */
public final class PlayerFactory {
    private PlayerFactory() { }

    public static ExoPlayer create(PlayerView view, Context context, Player.Listener listener) {
        ExoPlayer player = new ExoPlayer.Builder(context, new SubRipRenderersFactory(context)).build();
        // A null listener is skipped, so the player is built without one.
        if (listener != null) player.addListener(listener);
        view.setPlayer(player);
        return player;
    }

    /** media3's renderers, whose text renderer also decodes the SubRip samples of a side-loaded subtitle (SingleSampleMediaSource). */
    private static final class SubRipRenderersFactory extends DefaultRenderersFactory {
        SubRipRenderersFactory(Context context) {
            super(context);
        }

        @Override
        protected void buildTextRenderers(Context context, TextOutput output, Looper outputLooper, int extensionRendererMode,
                                          ArrayList<Renderer> out) {
            TextRenderer renderer = new TextRenderer(output, outputLooper);
            // By default media3's TextRenderer accepts only cues already parsed during extraction;
            // legacy decoding lets it decode raw subtitle samples as well.
            renderer.experimentalSetLegacyDecodingEnabled(true);
            out.add(renderer);
        }
    }
}
