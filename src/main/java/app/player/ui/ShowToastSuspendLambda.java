package app.player.ui;

import android.widget.Toast;

import com.fendenix.activities.PlayerActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that shows a short toast on the player activity. It captures only the activity,
 * so m builds a fresh copy for each run.
 */
public final class ShowToastSuspendLambda extends z5.h_2 implements Function2<Object, Object, Object> {
    public final PlayerActivity activity;

    public ShowToastSuspendLambda(PlayerActivity playerActivity, x5.d_2 continuation) {
        super(2, continuation);
        this.activity = playerActivity;
    }

    @Override
    public final x5.d_2 m(Object obj, x5.d_2 continuation) {
        return new ShowToastSuspendLambda(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ShowToastSuspendLambda lambda = (ShowToastSuspendLambda) m(obj, (x5.d_2) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.o(unit);
        return unit;
    }

    @Override
    public final Object o(Object result) {
        ResultKt.throwOnFailure(result);
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, 2131951999, 0).show();
        return Unit.INSTANCE;
    }
}
