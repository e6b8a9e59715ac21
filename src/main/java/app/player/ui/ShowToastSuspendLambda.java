/*
 * invoke copies the body through create with the new continuation, runs invokeSuspend once and
 * returns Unit. The toast text is the subtitle_download_failed string resource.
 */
package app.player.ui;

import android.widget.Toast;

import com.fendenix.R;
import com.fendenix.activities.PlayerActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
/**
 * Coroutine body that shows a short toast on the player activity. It captures only the activity,
 * so create builds a fresh copy for each run.
 */
public final class ShowToastSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerActivity activity;

    public ShowToastSuspendLambda(PlayerActivity playerActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = playerActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // value is ignored; only the activity and the new continuation go into the copy.
        return new ShowToastSuspendLambda(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShowToastSuspendLambda lambda = (ShowToastSuspendLambda) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here and no toast appears.
        ResultKt.throwOnFailure(result);
        // Toast needs a thread with a Looper, so this body must run on one.
        Toast.makeText(activity, R.string.subtitle_download_failed, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
