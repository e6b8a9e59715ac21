package http;

import net.HttpRequest;

/** Retrofit's Call, as its callbacks see it: the request it sends. */
public interface HttpCall {
    HttpRequest request();
}
