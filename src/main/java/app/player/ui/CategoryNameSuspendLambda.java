package app.player.ui;

import android.view.View;

import com.fendenix.activities.PlayerActivity;
import com.fendenix.models.stream.Category;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the category name in the info bar, or hides that field when there is no name.
 */
public final class CategoryNameSuspendLambda extends z5.h_2 implements Function2<Object, Object, Object> {
    public final Category $category;
    public final PlayerActivity $host;

    public CategoryNameSuspendLambda(PlayerActivity playerActivity, Category category,
            x5.d_2 continuation) {
        super(2, continuation);
        this.$category = category;
        this.$host = playerActivity;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CategoryNameSuspendLambda p1 = (CategoryNameSuspendLambda) m(obj, (x5.d_2) continuation);
        Unit unit = Unit.INSTANCE;
        p1.o(unit);
        return unit;
    }

    @Override
    public final x5.d_2 m(Object obj, x5.d_2 continuation) {
        Category category = this.$category;
        return new CategoryNameSuspendLambda(this.$host, category, continuation);
    }

    @Override
    public final Object o(Object result) {
        ResultKt.throwOnFailure(result);
        Category category = this.$category;
        // A null category and a category whose name is null both hide the field.
        String name = category != null ? category.getName() : null;
        PlayerActivity playerActivity = this.$host;
        if (name == null) {
            int i = PlayerActivity.COMPANION_FLAG;
            View view = playerActivity.getBinding().infoBar.category;
            Intrinsics.checkNotNullExpressionValue(view, "category");
            view.setVisibility(8);
        } else {
            int i = PlayerActivity.COMPANION_FLAG;
            View view = playerActivity.getBinding().infoBar.category;
            Intrinsics.checkNotNullExpressionValue(view, "category");
            // Visibility is set again here because an earlier run may have hidden the field.
            view.setVisibility(0);
            // category is non-null here because its name was non-null.
            playerActivity.getBinding().infoBar.category.setText(category.getName());
        }
        return Unit.INSTANCE;
    }
}
