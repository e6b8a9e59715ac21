package M2;

import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;

/**
 * Two merged pieces: media3's default load-error policy (the subtitle source's, kind 7), and a
 * push message's notification built from its parameters (title and body).
 */
public final class k_2 extends DefaultLoadErrorHandlingPolicy {
    public final String title;
    public final String body;

    public k_2(int kind) {
        this.title = null;
        this.body = null;
    }

    public k_2(B4.u_2 params) {
        this.title = params.getString("gcm.n.title");
        this.body = params.getString("gcm.n.body");
    }
}
