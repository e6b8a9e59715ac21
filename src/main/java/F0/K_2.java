package F0;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

/** media3's ProgressiveMediaSource.Factory: {@link #a} makes the media source of an item. */
public final class K_2 {
    private final ProgressiveMediaSource.Factory factory;

    public K_2(DataSource.Factory dataSourceFactory) {
        factory = new ProgressiveMediaSource.Factory(dataSourceFactory);
    }

    public L_2 a(MediaItem item) {
        return new L_2(factory.createMediaSource(item));
    }
}
