package http;

import okhttp3.ResponseBody;

import okio.BufferedSource;

/** OkHttp's ResponseBody: its length and the stream of its bytes. */
public final class HttpBody {
    private final ResponseBody body;

    public HttpBody(ResponseBody body) {
        this.body = body;
    }

    /** The length in bytes, or -1 when unknown. */
    public long contentLength() {
        return body.contentLength();
    }

    public BufferedSource source() {
        return body.source();
    }
}
