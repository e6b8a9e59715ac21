package M2;

import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;

/**
 * Media3's default load-error policy (the subtitle source's, kind 7).
 */
public final class k_2 extends DefaultLoadErrorHandlingPolicy {
    public k_2(int kind) {
    }
}
