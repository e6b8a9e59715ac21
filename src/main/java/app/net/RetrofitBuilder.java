/*
 * Assembles a Retrofit instance from the base URL, an optional HttpClient and the listed converter
 * factories.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Converter;
import retrofit2.Retrofit;
import t6.CallAdapterFactory;

/** Retrofit's builder with its parts exposed; as on Android, call answers come on the main thread. */
public final class RetrofitBuilder {
    public final List<Converter.Factory> converterFactories = new ArrayList<>();
    public HttpClient client;
    private String baseUrl;

    public RetrofitBuilder(int platform) { }

    public RetrofitBuilder baseUrl(String baseUrl) {
        // Must be set before build, since Retrofit's builder rejects a null base URL.
        this.baseUrl = baseUrl;
        return this;
    }

    public Retrofit build() {
        Handler main = new Handler(Looper.getMainLooper());
        // Callbacks are posted to a Handler on the main looper, so call answers run on the UI
        // thread.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).callbackExecutor(main::post)
                .addCallAdapterFactory(new CallAdapterFactory());
        // Without a client, Retrofit makes its own default OkHttpClient.
        if (client != null) builder.callFactory(client);
        // Converters are consulted in the order added, so earlier factories take precedence.
        for (Converter.Factory factory : converterFactories) builder.addConverterFactory(factory);
        return builder.build();
    }
}
