/*
 * Turns asynchronous completions into the result of a suspended coroutine by resuming the
 * continuation it holds, both for HTTP call callbacks and for Task completion listeners. The mode
 * fixed at construction decides how an HTTP response is delivered. Mode 1 unwraps the body and
 * turns an unsuccessful status or a null body into a failure. Any other mode hands the whole
 * response object to the continuation. Call failures and task exceptions resume with a failure
 * result, while a cancelled task cancels the continuation instead.
 */
package callbacks;

import app.net.ApiCall;
import app.net.ApiCallback;
import app.net.ApiRequest;
import app.net.CallInvocation;
import app.net.HttpResponse;

import java.lang.reflect.Method;

import kotlin.KotlinNullPointerException;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CancellableContinuation;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import runtime.StackTraces;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class RetrofitCallback implements OnCompleteListener, ApiCallback {
    public final CancellableContinuation<Object> continuation;
    /**
     * Only the value 1 selects body unwrapping in onResponse; every other value, including 0,
     * passes the response through untouched.
     */
    public final int mode;

    public RetrofitCallback(CancellableContinuation<Object> continuation, int mode) {
        this.mode = mode;
        this.continuation = continuation;
    }

    @Override
    public void onFailure(ApiCall call, Throwable throwable) {
        // Both branches do the same thing: the throwable becomes the continuation's failure
        // result, whatever the mode.
        switch (mode) {
            case 1:
                Intrinsics.checkParameterIsNotNull(call, "call");
                continuation.resumeWith(ResultKt.createFailure(throwable));
                break;
            default:
                Intrinsics.checkParameterIsNotNull(call, "call");
                continuation.resumeWith(ResultKt.createFailure(throwable));
                break;
        }

    }

    @Override
    public void onResponse(ApiCall call, HttpResponse response) {
        switch (mode) {
            case 1:
                Intrinsics.checkParameterIsNotNull(call, "call");
                // Success is read from the raw HTTP response, so a 404 or 500 takes the
                // HttpException path below even when a body object is present.
                boolean success = response.rawResponse.successful;
                Continuation<Object> deferred = continuation;

                if (success) {
                    Object body = response.body;
                    if (body == null) {
                        // A null body is reported as a failure naming the service method that was called
                        ApiRequest request = call.request();
                        request.getClass();
                        KClass invocationClass = Reflection.getOrCreateKotlinClass(CallInvocation.class);

                        // The request's tags are keyed by Kotlin class, and the CallInvocation tag
                        // records which service method made the call; if it is absent, a
                        // KotlinNullPointerException is thrown here instead of resuming the
                        // continuation.
                        Object tag = request.tags.get(invocationClass);
                        Object invocation = JvmClassMappingKt.getJavaClass(invocationClass).cast(tag);
                        if (invocation == null) {
                            KotlinNullPointerException exception = new KotlinNullPointerException();
                            StackTraces.sanitizeStackTrace(exception, StackTraces.class.getName());
                            throw exception;
                        }

                        Method method = ((CallInvocation) invocation).method;
                        Intrinsics.checkExpressionValueIsNotNull(method, "method");
                        Class declaringClass = method.getDeclaringClass();
                        Intrinsics.checkExpressionValueIsNotNull(declaringClass, "method.declaringClass");

                        // The message names the interface's full class name and the method name
                        // joined by a dot, so the failing endpoint can be traced from the
                        // exception alone.
                        deferred.resumeWith(ResultKt.createFailure(new KotlinNullPointerException("Response from " + declaringClass.getName() + '.' + method.getName() + " was null but response body type was declared as non-null")));
                        return;
                    }
                    deferred.resumeWith(body);
                    return;
                }

                // The HttpException is built from an empty error body plus the raw response, so
                // the status code and headers are kept but the server's error body is not.
                deferred.resumeWith(ResultKt.createFailure(new HttpException(retrofit2.Response.error(ResponseBody.create(new byte[0], null), response.raw))));

                break;
            default:
                Intrinsics.checkParameterIsNotNull(call, "call");

                // This mode resumes even on an unsuccessful status; the caller must inspect the
                // response itself.
                continuation.resumeWith(response);
                break;

        }

    }

    @Override
    public void onComplete(Task task) {
        // The exception is checked before cancellation, so a task that reports both resumes with a
        // failure; otherwise the result, which may be null, is delivered as-is.
        Exception e = task.getException();

        if (e != null) {
            this.continuation.resumeWith(ResultKt.createFailure(e));
            return;
        }

        if (task.canceled) {
            this.continuation.cancel(null);
            return;
        }
        this.continuation.resumeWith(task.getResult());
    }
}
