package app.player.ui;

import android.widget.Toast;

import timber.log.Timber;

/**
 * Reports a failed load: logs through Timber, shows a short toast, then tells the list
 * activity that loading has stopped.
 */
public final class ErrorToastSuspendLambda extends z5.h_2 implements F5.p_2 {
    public final Exception $e;
    public final StreamListActivity $it;

    public ErrorToastSuspendLambda(Exception exception, StreamListActivity streamListActivity,
            x5.d_2 continuation) {
        super(2, continuation);
        this.$e = exception;
        this.$it = streamListActivity;
    }

    @Override
    public final Object j(Object obj, Object continuation) {
        ErrorToastSuspendLambda p1 = (ErrorToastSuspendLambda) m(obj, (x5.d_2) continuation);
        t5.h_2 unit = t5.h_2.a;
        p1.o(unit);
        return unit;
    }

    @Override
    public final Object o(Object result) {
        Q3.b_2.y(result);
        Timber.Forest.getClass();
        Timber.e(null);
        StreamListActivity host = $it;
        Toast.makeText(host, 2131951834, 0).show();
        // onLoadStopped runs last, after the toast has been queued.
        host.onLoadStopped();
        return t5.h_2.a;
    }

    @Override
    public final x5.d_2 m(Object obj, x5.d_2 continuation) {
        return new ErrorToastSuspendLambda(this.$e, this.$it, continuation);
    }
}
