package app.update;

/** OkHttp client settings (OkHttpClient.Builder's timeouts, in milliseconds), read by {@link HttpClient}. */
public final class HttpClientBuilder {
    public int connectTimeoutMillis = 10_000;
    public int readTimeoutMillis = 10_000;
}
