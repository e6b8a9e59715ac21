package app.net;

/** Retrofit's Callback: the answer to an ApiCall, or the error that kept it from coming. */
public interface ApiCallback {
    void onFailure(ApiCall call, Throwable throwable);

    void onResponse(ApiCall call, HttpResponse response);
}
