package app.net;

import java.util.Map;

/** OkHttp's Request as a Retrofit callback reads it: its tags, keyed by type. */
public final class ApiRequest {
    public final Map<Object, Object> tags;

    public ApiRequest(Map<Object, Object> tags) {
        this.tags = tags;
    }
}
