package app.player.ui;

import android.widget.Toast;

import com.fendenix.activities.PlayerActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that shows a short toast on the player activity. It captures only the activity,
 * so create builds a fresh copy for each run.
 */
public final class ShowToastSuspendLambda extends SuspendLambda implements F5.p_2 {
    public final PlayerActivity activity;

    public ShowToastSuspendLambda(PlayerActivity playerActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = playerActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowToastSuspendLambda(this.activity, continuation);
    }

    @Override
    public final Object j(Object obj, Object continuation) {
        ShowToastSuspendLambda lambda = (ShowToastSuspendLambda) create(obj, (Continuation) continuation);
        t5.h_2 unit = t5.h_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Q3.b_2.y(result);
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, 2131951999, 0).show();
        return t5.h_2.a;
    }
}
