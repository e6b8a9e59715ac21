package app.player.ui;

import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Reports a failed load: logs through the w6.a tree, shows a short toast, then tells the list
 * activity that loading has stopped.
 */
public final class ErrorToastSuspendLambda extends z5.h_2 implements Function2<Object, Object, Object> {
    public final Exception $e;
    public final StreamListActivity $it;

    public ErrorToastSuspendLambda(Exception exception, StreamListActivity streamListActivity,
            x5.d_2 continuation) {
        super(2, continuation);
        this.$e = exception;
        this.$it = streamListActivity;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ErrorToastSuspendLambda p1 = (ErrorToastSuspendLambda) m(obj, (x5.d_2) continuation);
        Unit unit = Unit.INSTANCE;
        p1.o(unit);
        return unit;
    }

    @Override
    public final Object o(Object result) {
        ResultKt.throwOnFailure(result);
        w6.a.a.getClass();
        d3.z_2.i();
        StreamListActivity host = $it;
        Toast.makeText(host, 2131951834, 0).show();
        // onLoadStopped runs last, after the toast has been queued.
        host.onLoadStopped();
        return Unit.INSTANCE;
    }

    @Override
    public final x5.d_2 m(Object obj, x5.d_2 continuation) {
        return new ErrorToastSuspendLambda(this.$e, this.$it, continuation);
    }
}
