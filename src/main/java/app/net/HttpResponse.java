package app.net;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * An HTTP response, as OkHttp's Response (UpdateHandler) and as Retrofit's (RetrofitCallback) are
 * read under this one name: the OkHttp response it wraps, its status and its body.
 */
public final class HttpResponse {
    public final Response raw;
    public final int code;
    /** Whether the status is 2xx. */
    public final boolean successful;
    public final ResponseBody body;
    /** Retrofit's raw response: here the response itself. */
    public final HttpResponse rawResponse;

    public HttpResponse(Response raw, ResponseBody body) {
        this.raw = raw;
        this.code = raw.code();
        this.successful = raw.isSuccessful();
        this.body = body;
        this.rawResponse = this;
    }
}
