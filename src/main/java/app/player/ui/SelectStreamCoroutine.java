/*
 * Opens a category's stream list and starts one of its streams playing, or shows a no_streams
 * toast when either list is empty. On success it sets the categories with the chosen index and
 * favourite count, and gives the streams and index to the live list adapter. It then passes the
 * stream at streamIndex to playStream. invoke copies the lambda through create and returns
 * invokeSuspend's result, which is Unit on both paths.
 */
package app.player.ui;

import android.widget.Toast;

import com.fendenix.R;
import com.fendenix.activities.PlayerActivity;
import com.fendenix.models.stream.Stream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class SelectStreamCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List categories;
    public final List streams;
    public final PlayerActivity activity;
    public final int categoryIndex;
    public final int favoriteCount;
    public final int streamIndex;

    public SelectStreamCoroutine(List categories, List streams, PlayerActivity playerActivity, int categoryIndex, int favoriteCount, int streamIndex, Continuation continuation) {
        super(2, continuation);
        this.categories = categories;
        this.streams = streams;
        this.activity = playerActivity;
        this.categoryIndex = categoryIndex;
        this.favoriteCount = favoriteCount;
        this.streamIndex = streamIndex;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SelectStreamCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SelectStreamCoroutine(categories, streams, activity, categoryIndex, favoriteCount, streamIndex, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List categories = this.categories;
        // Categories are checked first; an empty category list goes straight to the toast without
        // looking at streams.
        boolean empty = categories.isEmpty();
        Unit unit = Unit.INSTANCE;
        PlayerActivity playerActivity = this.activity;
        if (!empty) {
            List streams = this.streams;
            if (!streams.isEmpty()) {
                // -1 fills the fourth argument, where LoadCategoriesCoroutine passes a
                // still-watching count.
                playerActivity.categoryAdapter.setCategories(categories, categoryIndex, favoriteCount, -1);
                playerActivity.liveListAdapter.setStreams(streamIndex, streams);
                // streamIndex must lie inside streams, or get throws
                // IndexOutOfBoundsException.
                playerActivity.playStream((Stream) streams.get(streamIndex), false);
                return unit;
            }
        }
        // Example: categories has entries but streams is empty, so nothing is set or played and
        // only the toast appears.
        Toast.makeText(playerActivity, R.string.no_streams, Toast.LENGTH_SHORT).show();
        return unit;
    }
}
