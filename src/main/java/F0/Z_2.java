package F0;

import androidx.media3.common.C;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.SingleSampleMediaSource;
import androidx.media3.exoplayer.source.WrappingMediaSource;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

/** media3's SingleSampleMediaSource: a side-loaded subtitle file. */
public final class Z_2 extends WrappingMediaSource {
    public Z_2(p0.y_2 subtitle, DataSource.Factory dataSourceFactory, LoadErrorHandlingPolicy policy) {
        super(new SingleSampleMediaSource.Factory(dataSourceFactory).setLoadErrorHandlingPolicy(policy)
                .createMediaSource(subtitle.a, C.TIME_UNSET));
    }
}
