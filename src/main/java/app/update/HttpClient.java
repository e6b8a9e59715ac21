package app.update;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** OkHttp's OkHttpClient, built from an {@link HttpClientBuilder}, with the record of its running calls. */
public final class HttpClient {
    public final OkHttpClient okHttp;
    public final CallDispatcher dispatcher = new CallDispatcher();

    public HttpClient(HttpClientBuilder builder) {
        okHttp = new OkHttpClient.Builder()
                .connectTimeout(builder.connectTimeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(builder.readTimeoutMillis, TimeUnit.MILLISECONDS)
                .build();
    }
}
