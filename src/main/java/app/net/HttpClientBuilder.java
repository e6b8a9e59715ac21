package app.net;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;

/** OkHttp client settings, collected before {@link HttpClient} builds the client from them. */
public final class HttpClientBuilder {
    public final List<Interceptor> interceptors = new ArrayList<>();
    public HostnameVerifier hostnameVerifier;
    /** The read timeout in milliseconds; 0 keeps OkHttp's default. */
    public int readTimeout;
    SSLSocketFactory sslSocketFactory;
    X509TrustManager trustManager;

    public HttpClientBuilder sslSocketFactory(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
        this.sslSocketFactory = sslSocketFactory;
        this.trustManager = trustManager;
        return this;
    }
}
