/*
 * A suspend lambda whose single pass calls showControls on the activity. invoke copies the lambda
 * through create with the same activity and runs that pass at once.
 */
package app.player.ui;

import com.fendenix.activities.PlayerActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Asks the activity to show its controls; the work is done entirely by showControls.
 */
public final class ShowControlsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlayerActivity activity;

    public ShowControlsCoroutine(PlayerActivity playerActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = playerActivity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ((ShowControlsCoroutine) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        // Both invoke and invokeSuspend return null rather than Unit.INSTANCE, so callers receive
        // null.
        return null;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowControlsCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows the exception carried by a failed Result; the Unit passed by
        // invoke goes through.
        ResultKt.throwOnFailure(result);
        this.activity.showControls();
        return null;
    }
}
