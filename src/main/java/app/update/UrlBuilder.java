package app.update;

import okhttp3.HttpUrl;

/** OkHttp's HttpUrl.Builder: parses a URL, alone or against a base. */
public final class UrlBuilder {
    private HttpUrl url;

    public UrlBuilder parse(HttpUrl base, String input) {
        url = base == null ? HttpUrl.get(input) : base.resolve(input);
        return this;
    }

    public HttpUrl build() {
        return url;
    }
}
