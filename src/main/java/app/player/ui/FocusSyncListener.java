/*
 * Watches focus changes across the whole player window. When focus jumps from a row of the streams
 * list into a row of the main list or its header, it scrolls the main list back to the row last
 * selected there. The target index comes from the main menu adapter on the MENU screen and from
 * the category adapter on any other screen. The scroll is posted to the list instead of being run
 * inside the focus callback.
 */
package app.player.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.update.ScrollAndFocusRunnable;

import com.fendenix.activities.PlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FocusSyncListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final PlayerActivity activity;

    public FocusSyncListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        PlayerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Either view can be null when focus enters or leaves the window, and such changes are
        // ignored.
        if (oldFocus != null && newFocus != null) {
            RecyclerView streamsList = activity.getBinding().streamsList;
            Intrinsics.checkNotNullExpressionValue(streamsList, "streamsList");
            // Focus moved from the streams list into the main list: scroll to its selection
            if (streamsList.indexOfChild(oldFocus) != -1) {
                RecyclerView mainList = activity.getBinding().mainList;
                Intrinsics.checkNotNullExpressionValue(mainList, "mainList");
                // indexOfChild matches only direct children, so a view nested inside a row does
                // not count as being in the list.
                if (mainList.indexOfChild(newFocus) != -1 || newFocus.equals(activity.getBinding().mainListHeader)) {
                    RecyclerView listToScroll = activity.getBinding().mainList;
                    Intrinsics.checkNotNullExpressionValue(listToScroll, "mainList");
                    PlayerScreen screen = activity.screen;
                    int selectedIndex;
                    // MENU uses the menu selection. Every other screen uses the category
                    // selection.
                    switch (screen) {
                        case MENU:
                            selectedIndex = activity.mainMenuAdapter.selectedIndex;
                        break;
                        default:
                            selectedIndex = activity.categoryAdapter.selectedIndex;
                        break;
                    }

                    // Posting runs the scroll after the current focus dispatch has returned.
                    listToScroll.post(new ScrollAndFocusRunnable(listToScroll, selectedIndex, null, 0));
                }
            }
        }
    }
}
