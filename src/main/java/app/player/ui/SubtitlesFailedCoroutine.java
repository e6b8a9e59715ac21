/*
 * Updates the player's subtitle controls to a failed state. It hides the loading indicator, shows
 * the subtitles button and sets the button's image to the ic_subtitles_loading drawable. invoke
 * copies the lambda through create, runs the single pass and returns Unit.
 */
package app.player.ui;

import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.fendenix.R;
import com.fendenix.activities.PlayerActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SubtitlesFailedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlayerActivity activity;

    public SubtitlesFailedCoroutine(PlayerActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        final SubtitlesFailedCoroutine coroutine = (SubtitlesFailedCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SubtitlesFailedCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PlayerActivity playerActivity = this.activity;
        // getBinding() is called again for each view, and checkNotNullExpressionValue throws
        // NullPointerException naming the view if the binding holds null.
        View loadingSubtitles = playerActivity.getBinding().controls.loadingSubtitles;
        Intrinsics.checkNotNullExpressionValue(loadingSubtitles, "loadingSubtitles");
        // GONE also frees the indicator's space in the layout, unlike INVISIBLE.
        loadingSubtitles.setVisibility(View.GONE);
        View subtitles = playerActivity.getBinding().controls.subtitles;
        Intrinsics.checkNotNullExpressionValue(subtitles, "subtitles");
        subtitles.setVisibility(View.VISIBLE);
        // The subtitles view is read a third time, now typed as AppCompatImageView so that
        // setImageDrawable can be called on it.
        AppCompatImageView subtitlesIcon = playerActivity.getBinding().controls.subtitles;
        // The drawable is looked up with the activity's resources and a null theme, so no theme is
        // applied to it.
        Resources resources = playerActivity.getResources();
        // The drawable ID is the only thing that differs from SubtitlesReadyCoroutine.
        subtitlesIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_subtitles_loading, null));
        return Unit.INSTANCE;
    }
}
