package app.update;

import java.util.ArrayDeque;

/** OkHttp's Dispatcher as the update download sees it: the record of the calls it is running (OkHttp runs them). */
public final class CallDispatcher {
    public final ArrayDeque<HttpCall> runningCalls = new ArrayDeque<>();

    public synchronized void finished(ArrayDeque<?> calls, HttpCall call) {
        calls.remove(call);
    }
}
