package app.update;

import okhttp3.Request;

/** OkHttp's Request, made from a {@link RequestBuilder}. */
public final class HttpRequest {
    public final Request request;

    public HttpRequest(RequestBuilder builder) {
        request = new Request.Builder().url(builder.url).build();
    }
}
