package app.net;

import java.lang.reflect.Method;

/** Retrofit's Invocation: the service method a request was made for, kept in the request's tags. */
public final class CallInvocation {
    public final Method method;

    public CallInvocation(Method method) {
        this.method = method;
    }
}
