/*
 * Wraps a subtitle file as a media3 source that loads it as a single sample through the given data
 * source factory, with load errors handled by the given policy.
 */
package playback;

import androidx.media3.common.C;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.SingleSampleMediaSource;
import androidx.media3.exoplayer.source.WrappingMediaSource;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

/** A side-loaded subtitle file, played by a media3 SingleSampleMediaSource with the given load-error policy. */
public final class SubtitleMediaSource extends WrappingMediaSource {
    public SubtitleMediaSource(SubtitleConfig subtitle, DataSource.Factory dataSourceFactory, LoadErrorHandlingPolicy policy) {
        // C.TIME_UNSET passes the duration as unknown.
        super(new SingleSampleMediaSource.Factory(dataSourceFactory).setLoadErrorHandlingPolicy(policy)
                .createMediaSource(subtitle.configuration, C.TIME_UNSET));
    }
}
