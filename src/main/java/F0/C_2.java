package F0;

import androidx.media3.exoplayer.source.MergingMediaSource;
import androidx.media3.exoplayer.source.WrappingMediaSource;

/** media3's MergingMediaSource: the video with a side-loaded subtitle. */
public final class C_2 extends WrappingMediaSource {
    public C_2(L_2 video, Z_2 subtitle) {
        super(new MergingMediaSource(video, subtitle));
    }
}
