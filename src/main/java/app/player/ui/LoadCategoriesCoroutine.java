/*
 * Applies a loaded category list to the player screen in one pass. It first clears the hot
 * indicator on the main menu's selected row. It then either fills the category adapter and
 * switches to the categories screen, or switches to the NONE screen when no list was produced.
 * invoke copies the lambda through create, runs invokeSuspend directly and returns Unit.
 */
package app.player.ui;

import com.fendenix.activities.PlayerActivity;

import app.player.lists.MainMenuAdapter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import java.util.List;

public final class LoadCategoriesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlayerActivity activity;

    public final List categories;

    /**
     * These Ref.IntRef boxes are shared with the code that created the lambda; their element
     * values are read only when invokeSuspend runs, so any write made before then is seen.
     */
    public final Ref.IntRef favoriteCountRef;

    public final Ref.IntRef stillWatchingCountRef;

    public LoadCategoriesCoroutine(PlayerActivity playerActivity, List categories, Ref.IntRef favoriteCountRef, Ref.IntRef stillWatchingCountRef, Continuation continuation) {
        super(2, continuation);
        this.activity = playerActivity;
        this.categories = categories;
        this.favoriteCountRef = favoriteCountRef;
        this.stillWatchingCountRef = stillWatchingCountRef;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        final LoadCategoriesCoroutine coroutine = (LoadCategoriesCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadCategoriesCoroutine(this.activity, this.categories, this.favoriteCountRef, this.stillWatchingCountRef, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PlayerActivity playerActivity = this.activity;
        MainMenuAdapter mainMenuAdapter = playerActivity.mainMenuAdapter;
        mainMenuAdapter.showHotIndicator = false;
        // Only the selected row is rebound, which is enough to show that the indicator was
        // cleared.
        mainMenuAdapter.notifyItemChanged(mainMenuAdapter.selectedIndex);
        List categories = this.categories;
        PlayerScreen screen;
        // Null is the only case that leads to NONE; an empty but non-null list still goes to the
        // categories screen.
        if (categories == null) {
            screen = PlayerScreen.NONE;
        } else {
            // 0 is passed in the position where SelectStreamCoroutine passes its categoryIndex.
            playerActivity.categoryAdapter.setCategories(categories, 0, this.favoriteCountRef.element, this.stillWatchingCountRef.element);
            screen = PlayerScreen.CATEGORIES;
        }
        playerActivity.setScreen(screen);
        return Unit.INSTANCE;
    }
}
