/*
 * Switches the subtitle controls to their loaded state. The loading indicator is hidden, the
 * subtitles button is made visible and is given the ic_subtitles_ready drawable. invoke copies the
 * lambda through create, runs invokeSuspend at once and returns Unit.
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

/**
 * Same steps as SubtitlesFailedCoroutine: hides the loading indicator, shows the subtitles button
 * and sets its icon. This must also run on the main thread.
 */
public final class SubtitlesReadyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlayerActivity activity;

    public SubtitlesReadyCoroutine(PlayerActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        final SubtitlesReadyCoroutine coroutine = (SubtitlesReadyCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SubtitlesReadyCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows the exception from a failed Result; the Unit passed by invoke
        // goes through.
        ResultKt.throwOnFailure(result);
        PlayerActivity playerActivity = this.activity;
        View loadingSubtitles = playerActivity.getBinding().controls.loadingSubtitles;
        // checkNotNullExpressionValue throws NullPointerException naming loadingSubtitles if the
        // binding holds null there.
        Intrinsics.checkNotNullExpressionValue(loadingSubtitles, "loadingSubtitles");
        // GONE removes the indicator from the layout; VISIBLE shows the button.
        loadingSubtitles.setVisibility(View.GONE);
        // The button is made visible before its icon is set, and the icon goes on this same view
        // read again from the binding.
        View subtitles = playerActivity.getBinding().controls.subtitles;
        Intrinsics.checkNotNullExpressionValue(subtitles, "subtitles");
        subtitles.setVisibility(View.VISIBLE);
        // The view is fetched again from getBinding(), this time typed as AppCompatImageView so
        // that setImageDrawable is available.
        AppCompatImageView subtitlesIcon = playerActivity.getBinding().controls.subtitles;
        // getDrawable receives these resources and a null theme, so the drawable is loaded without
        // theme attributes.
        Resources resources = playerActivity.getResources();
        // Only this drawable ID differs from SubtitlesFailedCoroutine.
        subtitlesIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_subtitles_ready, null));
        return Unit.INSTANCE;
    }
}
