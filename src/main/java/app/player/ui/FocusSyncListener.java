package app.player.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.update.ScrollAndFocusRunnable;

import com.fendenix.activities.PlayerActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Scrolls the main list back to its selected row when focus leaves the streams list, so focus
 * lands on that row and not wherever the list was scrolled.
 */
public final class FocusSyncListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final PlayerActivity activity;

    public FocusSyncListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalFocusChanged(View view, View view2) {
        PlayerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Both views must be non-null, so the first focus and the clearing of focus are ignored.
        if (view != null && view2 != null) {
            RecyclerView streamsList = activity.getBinding().streamsList;
            Intrinsics.checkNotNullExpressionValue(streamsList, "streamsList");
            // Focus moved from the streams list into the main list: scroll to its selection
            if (streamsList.indexOfChild(view) != -1) {
                RecyclerView mainList = activity.getBinding().mainList;
                Intrinsics.checkNotNullExpressionValue(mainList, "mainList");
                if (mainList.indexOfChild(view2) != -1 || view2.equals(activity.getBinding().mainListHeader)) {
                    RecyclerView mainList2 = activity.getBinding().mainList;
                    Intrinsics.checkNotNullExpressionValue(mainList2, "mainList");
                    PlayerScreen screen = activity.screen;
                    int i;
                    // Ordinal 6 is MENU, which uses the menu selection. Every other screen uses
                    // the category selection.
                    switch (screen.ordinal()) {
                        case 6:
                            i = activity.mainMenuAdapter.selectedIndex;
                        break;
                        default:
                            i = activity.categoryAdapter.selectedIndex;
                        break;
                    }

                    mainList2.post((Runnable)(new ScrollAndFocusRunnable(mainList2, i, null, 0)));
                }
            }
        }
    }
}
