/*
 * Builds one OkHttpClient from the collected settings and creates every call through it, so
 * Retrofit's requests use this client's TLS setup, interceptors and timeout.
 */
package app.net;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** An OkHttp client built from a {@link HttpClientBuilder}; Retrofit makes its calls through it. */
public final class HttpClient implements Call.Factory {
    public final OkHttpClient client;

    public HttpClient(HttpClientBuilder builder) {
        OkHttpClient.Builder okHttp = new OkHttpClient.Builder();
        // Settings left unset keep OkHttp's defaults; interceptors are added in list order, and a
        // readTimeout of 0 or less is skipped.
        if (builder.sslSocketFactory != null) okHttp.sslSocketFactory(builder.sslSocketFactory, builder.trustManager);
        if (builder.hostnameVerifier != null) okHttp.hostnameVerifier(builder.hostnameVerifier);
        for (Interceptor interceptor : builder.interceptors) okHttp.addInterceptor(interceptor);
        if (builder.readTimeout > 0) okHttp.readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS);
        client = okHttp.build();
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }
}
