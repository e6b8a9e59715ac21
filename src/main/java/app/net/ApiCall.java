package app.net;

/** Retrofit's Call, as its callbacks see it: the request it sends. */
public interface ApiCall {
    ApiRequest request();
}
