package F0;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.WrappingMediaSource;

/** A progressive media source (a file or stream played from its URL). */
public final class L_2 extends WrappingMediaSource {
    public L_2(MediaSource source) {
        super(source);
    }
}
