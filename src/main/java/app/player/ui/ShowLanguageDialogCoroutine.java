/*
 * Shows the activity's language dialog in one pass that never suspends. invoke copies the lambda
 * through create with the same activity, runs the pass and returns Unit.
 */
package app.player.ui;

import com.fendenix.activities.PlayerActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Shows the language dialog taken from languageDialog; it runs on the main thread because it shows a
 * dialog.
 */
public final class ShowLanguageDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlayerActivity activity;

    public ShowLanguageDialogCoroutine(PlayerActivity playerActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = playerActivity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        final ShowLanguageDialogCoroutine coroutine = (ShowLanguageDialogCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowLanguageDialogCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // getValue() supplies the dialog at the moment it is shown, and show() is called on
        // whatever it returns, so a null value would throw NullPointerException.
        this.activity.languageDialog.getValue().show();
        return Unit.INSTANCE;
    }
}
