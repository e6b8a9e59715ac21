package app.update;

import app.net.HttpResponse;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Response;

import okio.AsyncTimeout;

/** OkHttp's Call for one request of a client: {@link #fetchResponse()} runs it through OkHttp. */
public final class HttpCall {
    public final HttpClient client;
    public final AtomicBoolean executed = new AtomicBoolean();
    /** The whole-call timeout: none is set (OkHttp's default), so enter() schedules nothing. */
    public final AsyncTimeout timeout = new AsyncTimeout();
    /** Where the call was made, for the leak report of an unclosed response. */
    public Object callStackTrace;
    private final Call call;

    public HttpCall(HttpClient client, HttpRequest request) {
        this.client = client;
        this.call = client.okHttp.newCall(request.request);
    }

    public HttpResponse fetchResponse() throws IOException {
        Response response = call.execute();
        return new HttpResponse(response, response.body());
    }
}
