/*
 * Coroutine body that closes out a stream search. It first re-enables the search button, hides the
 * spinner and shows the done text. Then, only while the player dialog is showing, it either
 * reports no results or moves the results into the series list adapter, closes the dialog and
 * switches to the search-results screen. invoke copies it through create and runs it once.
 */
package app.player.ui;

import android.app.Dialog;
import android.view.View;

import app.player.databinding.DialogSearchBinding;
import app.player.lists.StreamListAdapter;

import com.fendenix.R;
import com.fendenix.activities.PlayerActivity;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
public final class SearchResultsSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DialogSearchBinding binding;
    /**
     * Its elements are copied into adapter.streams below.
     */
    public final ArrayList results;
    public final PlayerActivity activity;

    public SearchResultsSuspendLambda(DialogSearchBinding binding, PlayerActivity playerActivity,
            ArrayList results, Continuation continuation) {
        super(2, continuation);
        this.binding = binding;
        this.activity = playerActivity;
        this.results = results;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SearchResultsSuspendLambda(this.binding, this.activity, this.results,
                continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SearchResultsSuspendLambda lambda = (SearchResultsSuspendLambda) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // These resets come before the dialog check, so the dialog controls recover even when the
        // results are dropped.
        this.binding.searchButton.setEnabled(true);
        View view = this.binding.searchingProgress;
        Intrinsics.checkNotNullExpressionValue(view, "searchingProgress");
        view.setVisibility(View.GONE);
        this.binding.statusText.setText(activity.getString(R.string.search_done));
        Dialog dialog = activity.playerDialog;
        Unit unit = Unit.INSTANCE;
        // Results are only applied while the search dialog is still open
        if (dialog != null && dialog.isShowing()) {
            // With zero results, the done text is replaced by the no-results text and the dialog
            // stays open.
            if (this.results.isEmpty()) {
                this.binding.statusText.setText(activity.getString(R.string.search_no_results));
                return unit;
            }
            androidx.appcompat.app.AlertDialog playerDialog = activity.playerDialog;
            if (playerDialog != null) {
                playerDialog.dismiss();
            }
            StreamListAdapter adapter = activity.seriesListAdapter;
            ArrayList results = this.results;
            Intrinsics.checkNotNullParameter(results, "results");
            // clear followed by addAll replaces the whole list, and selectedIndex returns to 0.
            // With 5 old streams and 3 results, 3 rows remain after notifyDataSetChanged, with row
            // 0 selected.
            adapter.streams.clear();
            adapter.streams.addAll(results);
            adapter.selectedIndex = 0;
            adapter.notifyDataSetChanged();
            activity.setScreen(PlayerScreen.SEARCH_RESULTS);
        }
        return unit;
    }
}
