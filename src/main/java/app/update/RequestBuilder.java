package app.update;

import okhttp3.HttpUrl;

/** OkHttp's Request.Builder for a GET of {@link #url}. */
public final class RequestBuilder {
    public HttpUrl url;

    /** The int selects among merged constructors; only the plain GET builder is used. */
    public RequestBuilder(int kind) { }
}
