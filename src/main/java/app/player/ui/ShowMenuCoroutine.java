package app.player.ui;

import com.fendenix.activities.PlayerActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Shows the menu dialog taken from menuDialog; it runs on the main thread because it shows a
 * dialog.
 */
public final class ShowMenuCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlayerActivity activity;

    public ShowMenuCoroutine(PlayerActivity playerActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = playerActivity;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        final ShowMenuCoroutine menuCoroutine = (ShowMenuCoroutine) create(object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        menuCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ShowMenuCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failed result rethrows here before the dialog is touched.
        ResultKt.throwOnFailure(object);
        this.activity.languageDialog.getValue().show();
        return Unit.INSTANCE;
    }
}
