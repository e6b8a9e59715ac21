/*
 * Refreshes the live category and stream lists without starting playback. It sets the categories
 * with the given selected index and favourite count. It then finds liveStream's position in
 * streamList and passes the list with that index to the live list adapter. invoke copies the
 * lambda through create, runs invokeSuspend at once and returns Unit.
 */
package app.player.ui;

import com.fendenix.activities.PlayerActivity;
import com.fendenix.models.stream.Stream;
import com.fendenix.models.stream.live.LiveStream;

import app.player.lists.CategoryAdapter;
import app.player.lists.StreamListAdapter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class UpdateLiveStreamCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlayerActivity activity;

    public final List categories;

    public final int categoryIndex;

    public final int favoriteCount;

    public final List streamList;

    public final LiveStream liveStream;

    public UpdateLiveStreamCoroutine(PlayerActivity playerActivity, List categories, int categoryIndex, int favoriteCount, List streamList, LiveStream liveStream, Continuation continuation) {
        super(2, continuation);
        this.activity = playerActivity;
        this.categories = categories;
        this.categoryIndex = categoryIndex;
        this.favoriteCount = favoriteCount;
        this.streamList = streamList;
        this.liveStream = liveStream;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        final UpdateLiveStreamCoroutine coroutine = (UpdateLiveStreamCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new UpdateLiveStreamCoroutine(this.activity, this.categories, this.categoryIndex, this.favoriteCount, this.streamList, this.liveStream, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Categories are set before the stream list, in the same order SelectStreamCoroutine uses.
        CategoryAdapter categoryAdapter = this.activity.categoryAdapter;
        // favoriteCount is passed only to the category adapter.
        categoryAdapter.setCategories(this.categories, this.categoryIndex, this.favoriteCount, -1);
        StreamListAdapter streamAdapter = this.activity.liveListAdapter;
        // The stream list's selection is looked up from liveStream each run, so it follows the
        // list as given.
        int streamIndex = Stream.Companion.findStreamIndex(this.streamList, this.liveStream);
        // setStreams takes the index first and then the list, the same argument order
        // SelectStreamCoroutine uses.
        streamAdapter.setStreams(streamIndex, this.streamList);
        return Unit.INSTANCE;
    }
}
