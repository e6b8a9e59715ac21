package net;

import java.util.Map;

/** OkHttp's Request as a Retrofit callback reads it: its tags, keyed by type. */
public final class HttpRequest {
    public final Map<Object, Object> tags;

    public HttpRequest(Map<Object, Object> tags) {
        this.tags = tags;
    }
}
