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

/**
 * Refreshes the category and stream lists for a live stream without starting playback.
 */
public final class UpdateLiveStreamCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlayerActivity activity;

    public final List categories;

    public final int categoryIndex;

    public final int streamIndex;

    public final List streamList;

    public final LiveStream liveStream;

    public UpdateLiveStreamCoroutine(PlayerActivity playerActivity, List list, int n2, int n3, List list2, LiveStream liveStream, Continuation continuation) {
        super(2, continuation);
        this.activity = playerActivity;
        this.categories = list;
        this.categoryIndex = n2;
        this.streamIndex = n3;
        this.streamList = list2;
        this.liveStream = liveStream;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        final UpdateLiveStreamCoroutine updateLiveStreamCoroutine = (UpdateLiveStreamCoroutine) create(object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        // The body's result is discarded, and Unit is returned.
        updateLiveStreamCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new UpdateLiveStreamCoroutine(this.activity, this.categories, this.categoryIndex, this.streamIndex, this.streamList, this.liveStream, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        CategoryAdapter categoryAdapter = this.activity.categoryAdapter;
        List list = this.categories;
        int n2 = this.categoryIndex;
        int n3 = this.streamIndex;
        // streamIndex is passed only to the category adapter.
        categoryAdapter.setCategories(list, n2, n3, -1);
        StreamListAdapter streamAdapter = this.activity.liveListAdapter;
        // The stream list's selection is looked up from liveStream each run, not taken from
        // streamIndex, so it follows the list as given.
        int n4 = Stream.Companion.findStreamIndex(this.streamList, this.liveStream);
        streamAdapter.setStreams(n4, this.streamList);
        return Unit.INSTANCE;
    }
}
