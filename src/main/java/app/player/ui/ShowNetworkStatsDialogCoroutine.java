/*
 * Shows the activity's network stats dialog. The dialog is created and stored in the activity's
 * networkStatsDialog field the first time, and later runs reuse it. invoke copies the lambda
 * through create, runs the pass and returns null, just as invokeSuspend does.
 */
package app.player.ui;

import android.app.Dialog;

import app.player.dialogs.NetworkStatsDialog;

import com.fendenix.activities.PlayerActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Shows the network stats dialog and creates it on first use. Must run on the main thread.
 */
public final class ShowNetworkStatsDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerActivity activity;

    public ShowNetworkStatsDialogCoroutine(PlayerActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ((ShowNetworkStatsDialogCoroutine) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return null;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowNetworkStatsDialogCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PlayerActivity playerActivity = this.activity;
        // The dialog is cached on the activity, not in this lambda, because every invoke works on
        // a new copy made by create.
        if (playerActivity.networkStatsDialog == null) {
            playerActivity.networkStatsDialog = new NetworkStatsDialog(playerActivity);
        }
        // The field is read back after the possible assignment, so the same cached dialog is shown
        // whether or not it was just created.
        Dialog dialog = playerActivity.networkStatsDialog;
        if (dialog != null) {
            dialog.show();
        }
        return null;
    }
}
