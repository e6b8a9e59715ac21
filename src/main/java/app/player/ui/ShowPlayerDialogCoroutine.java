/*
 * Shows a SearchDialog kept in the activity's playerDialog field, and builds it only while that
 * field is null. invoke copies the lambda through create and returns null, as invokeSuspend does.
 */
package app.player.ui;

import android.app.Dialog;

import app.player.dialogs.SearchDialog;

import com.fendenix.activities.PlayerActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShowPlayerDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlayerActivity activity;

    public ShowPlayerDialogCoroutine(PlayerActivity playerActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = playerActivity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ((ShowPlayerDialogCoroutine) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return null;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowPlayerDialogCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PlayerActivity playerActivity = this.activity;
        if (playerActivity.playerDialog == null) {
            // The StartSearchLambda given here is fixed when the dialog is first built, because
            // later runs reuse this same dialog instance.
            playerActivity.playerDialog = new SearchDialog(playerActivity, new StartSearchLambda(0, playerActivity));
        }
        // The dialog is read back from the field, so the cached instance is shown on every run.
        Dialog dialog = playerActivity.playerDialog;
        if (dialog != null) {
            dialog.show();
        }
        return null;
    }
}
