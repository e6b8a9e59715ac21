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

/**
 * Fills the category and stream lists, then plays the stream at streamIndex. Touches views, so it
 * runs on the main thread.
 */
public final class SelectStreamCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List streams;
    public final List selectedStreams;
    public final PlayerActivity activity;
    public final int selectedIndex;
    public final int categoryIndex;
    public final int streamIndex;

    public SelectStreamCoroutine(List list, List list2, PlayerActivity playerActivity, int selectedIndex, int categoryIndex, int streamIndex, Continuation continuation) {
        super(2, continuation);
        this.streams = list;
        this.selectedStreams = list2;
        this.activity = playerActivity;
        this.selectedIndex = selectedIndex;
        this.categoryIndex = categoryIndex;
        this.streamIndex = streamIndex;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Unlike most of its sibling coroutines, this returns the body's own result.
        return ((SelectStreamCoroutine) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        int categoryIndex = this.categoryIndex;
        int streamIndex = this.streamIndex;
        return new SelectStreamCoroutine(streams, selectedStreams, activity, selectedIndex, categoryIndex, streamIndex, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        List streams = this.streams;
        boolean empty = streams.isEmpty();
        Unit unit = Unit.INSTANCE;
        PlayerActivity playerActivity = this.activity;
        // If either list is empty, nothing is updated and only the toast is shown.
        if (!empty) {
            List selectedStreams = this.selectedStreams;
            if (!selectedStreams.isEmpty()) {
                // Both adapters are updated before playback starts.
                playerActivity.categoryAdapter.setCategories(streams, selectedIndex, categoryIndex, -1);
                playerActivity.liveListAdapter.setStreams(streamIndex, selectedStreams);
                // streamIndex must lie inside selectedStreams, or get throws
                // IndexOutOfBoundsException.
                playerActivity.playStream((Stream) selectedStreams.get(streamIndex), false);
                return unit;
            }
        }
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(playerActivity, R.string.no_streams, 0).show();
        return unit;
    }
}
