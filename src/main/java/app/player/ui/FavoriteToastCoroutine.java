/*
 * A Kotlin suspend lambda that shows a short toast saying whether the stream is now a favourite.
 * invoke builds a fresh copy through create with the same activity and stream, runs invokeSuspend
 * on it once and returns Unit. invokeSuspend never suspends, so the work completes in that single
 * pass.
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

public final class FavoriteToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlayerActivity activity;

    public final Stream stream;

    public FavoriteToastCoroutine(PlayerActivity playerActivity, Stream stream, Continuation continuation) {
        super(2, continuation);
        this.activity = playerActivity;
        this.stream = stream;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        final FavoriteToastCoroutine coroutine = (FavoriteToastCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FavoriteToastCoroutine(this.activity, this.stream, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows the exception if the resume value is a failed Result; Unit
        // passes through.
        ResultKt.throwOnFailure(result);
        // isFavorite is read when the lambda runs, so the toast reflects the state at that moment:
        // true picks added_to_favorites and false picks removed_from_favorites.
        int messageId = this.stream.isFavorite() ? R.string.added_to_favorites : R.string.removed_from_favorites;
        Toast.makeText(this.activity, messageId, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
