/*
 * Coroutine body for StreamListActivity's load-error path. invoke copies it through create with
 * the new continuation, runs invokeSuspend once and returns Unit.
 */
package app.player.ui;

import android.widget.Toast;

import com.fendenix.R;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import timber.log.Timber;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
/**
 * Reports a failed load: logs through Timber, shows a short toast, then tells the list
 * activity that loading has stopped.
 */
public final class ErrorToastSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Exception exception;
    public final StreamListActivity activity;

    public ErrorToastSuspendLambda(Exception exception, StreamListActivity streamListActivity,
            Continuation continuation) {
        super(2, continuation);
        this.exception = exception;
        this.activity = streamListActivity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ErrorToastSuspendLambda lambda = (ErrorToastSuspendLambda) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, so no log, no toast and no onLoadStopped call happen.
        ResultKt.throwOnFailure(result);
        Timber.Forest.getClass();
        Timber.e(null);
        StreamListActivity host = activity;
        Toast.makeText(host, R.string.load_failed, Toast.LENGTH_SHORT).show();
        // onLoadStopped is the last step, after logging and the toast.
        host.onLoadStopped();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy carries the same exception and activity with the new continuation; value is
        // ignored.
        return new ErrorToastSuspendLambda(this.exception, this.activity, continuation);
    }
}
