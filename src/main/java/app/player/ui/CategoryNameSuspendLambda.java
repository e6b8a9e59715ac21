/*
 * Coroutine body that updates the player's category label from one captured Category. A name shows
 * the label with that text, while a missing category or missing name hides it. invoke copies the
 * body through create and runs it once, always returning Unit.
 */
package app.player.ui;

import android.view.View;

import com.fendenix.activities.PlayerActivity;
import com.fendenix.models.stream.Category;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
public final class CategoryNameSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Category category;
    public final PlayerActivity activity;

    public CategoryNameSuspendLambda(PlayerActivity playerActivity, Category category,
            Continuation continuation) {
        super(2, continuation);
        this.category = category;
        this.activity = playerActivity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create builds a fresh instance holding the same activity and category, and that copy is
        // what runs.
        CategoryNameSuspendLambda lambda = (CategoryNameSuspendLambda) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CategoryNameSuspendLambda(this.activity, this.category, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before any view is touched.
        ResultKt.throwOnFailure(result);
        Category category = this.category;
        String name = category != null ? category.getName() : null;
        PlayerActivity playerActivity = this.activity;
        // A null category and a category whose getName() returns null both end here. A category
        // named "Movies" takes the else branch and shows "Movies".
        if (name == null) {
            View view = playerActivity.getBinding().controls.category;
            Intrinsics.checkNotNullExpressionValue(view, "category");
            view.setVisibility(View.GONE);
        } else {
            View view = playerActivity.getBinding().controls.category;
            Intrinsics.checkNotNullExpressionValue(view, "category");
            view.setVisibility(View.VISIBLE);
            playerActivity.getBinding().controls.category.setText(category.getName());
        }
        return Unit.INSTANCE;
    }
}
