package B4;

import java.util.ArrayList;
import java.util.List;

import Z5.HttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import t6.CallAdapterFactory;

/** Retrofit's builder with its parts exposed. */
public final class RetrofitBuilder {
    public final List<Converter.Factory> converterFactories = new ArrayList<>();
    public HttpClient client;
    private String baseUrl;

    public RetrofitBuilder(int platform) { }

    public RetrofitBuilder baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public Retrofit build() {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).addCallAdapterFactory(new CallAdapterFactory());
        if (client != null) builder.callFactory(client);
        for (Converter.Factory factory : converterFactories) builder.addConverterFactory(factory);
        return builder.build();
    }
}
