package http;

/** Retrofit's Callback: the answer to an HttpCall, or the error that kept it from coming. */
public interface HttpCallback {
    void onFailure(HttpCall call, Throwable throwable);

    void onResponse(HttpCall call, HttpResponse response);
}
