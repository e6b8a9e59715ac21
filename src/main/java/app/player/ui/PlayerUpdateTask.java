/*
 * Runs one of several small UI jobs on the player activity, chosen by the action code. Action 0
 * hides the playback controls, 1 clears the screen, 2 sizes the gaps in the main menu, 3 and 4
 * scroll lists to their selection, and 5 hides the number prompt. Any other code refreshes the
 * playback position and buffer display, then reposts the activity's progress task one second
 * later.
 */
package app.player.ui;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.media3.ui.DefaultTimeBar;
import androidx.recyclerview.widget.RecyclerView;

import app.player.lists.MainMenuItem;
import app.ui.tabs.MenuSpacingDecoration;
import app.update.ScrollAndFocusRunnable;

import com.fendenix.activities.PlayerActivity;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerUpdateTask implements Runnable {
    public final int action;
    public final PlayerActivity activity;

    public PlayerUpdateTask(PlayerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PlayerActivity activity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                View containerPlayback = activity.getBinding().controls.container;
                Intrinsics.checkNotNullExpressionValue(containerPlayback, "container");
                // GONE takes the controls out of layout as well as hiding them.
                containerPlayback.setVisibility(View.GONE);
            break;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.setScreen(PlayerScreen.NONE);
            break;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Measured heights exist only after layout, and getChildAt(0) needs at least one
                // row present. This must therefore run after the menu list has been laid out; an
                // empty list gives a null child and a NullPointerException.
                int listHeight = activity.getBinding().mainList.getMeasuredHeight();
                int itemHeight = activity.getBinding().mainList.getChildAt(0).getMeasuredHeight();
                // Free space per menu item, used as the gap between items
                int itemSpacing = listHeight / MainMenuItem.values().length - itemHeight;
                // For example, a 600 px list, five menu items and 80 px rows give 600 / 5 - 80 =
                // 40 px. Integer division drops remainders, and rows taller than their share give
                // a negative gap.
                activity.mainMenuSpacing = new MenuSpacingDecoration(itemSpacing, MainMenuItem.values().length);
                RecyclerView recyclerView = activity.getBinding().mainList;
                MenuSpacingDecoration spacing = activity.mainMenuSpacing;
                if (spacing != null) {
                    recyclerView.addItemDecoration(spacing);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainMenuSpacing");
                    throw null;
                }
            break;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                RecyclerView streamsList = activity.getBinding().streamsList;
                Intrinsics.checkNotNullExpressionValue(streamsList, "streamsList");
                // Posting lets the scroll run after the current layout pass, aiming at the episode
                // adapter's selected row.
                streamsList.post(new ScrollAndFocusRunnable(streamsList, activity.episodeAdapter.selectedIndex, null, 0));
            break;
            case 4:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                RecyclerView mainList = activity.getBinding().mainList;
                Intrinsics.checkNotNullExpressionValue(mainList, "mainList");
                // Same as action 3, but for the main list and the series list adapter's selection.
                mainList.post(new ScrollAndFocusRunnable(mainList, activity.seriesListAdapter.selectedIndex, null, 0));
            break;
            case 5:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.hideNumberPrompt();
            break;
            default:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    androidx.media3.exoplayer.ExoPlayer player = activity.player;
                    // With no player, the display shows 0:00:00 and an empty buffer.
                    long position = player != null ? player.getCurrentPosition() : 0L;
                    TextView positionText = activity.getBinding().controls.position;
                    // For example, 3,725,000 ms is 3725 s, shown as 1:02:05. Hours wrap at 24, so
                    // 25 hours shows as 1.
                    long totalSeconds = position / (long)1000;
                    long seconds = totalSeconds % (long)60;
                    long minutes = totalSeconds / (long)60 % (long)60;
                    long hours = totalSeconds / (long)3600 % (long)24;
                    Object[] args = new Object[]{hours, minutes, seconds};
                    final String formatted = String.format("%d:%02d:%02d", Arrays.copyOf(args, 3));
                    positionText.setText(formatted);
                    activity.getBinding().controls.timeBar.setPosition(position);
                    DefaultTimeBar timeBar = activity.getBinding().controls.timeBar;
                    androidx.media3.exoplayer.ExoPlayer bufferingPlayer = activity.player;
                    long bufferedPosition = 0;
                    if (bufferingPlayer != null) {
                        // While an ad plays, the overall buffered position is shown; otherwise
                        // only the content's buffered position is shown.
                        if (bufferingPlayer.isPlayingAd()) {
                            bufferedPosition = bufferingPlayer.getBufferedPosition();
                        } else {
                            bufferedPosition = bufferingPlayer.getContentBufferedPosition();
                        }
                    }
                    timeBar.setBufferedPosition(bufferedPosition);
                    Handler handler = activity.progressHandler;
                    // The task posted is the activity's stored progress task, not necessarily this
                    // instance. If it was never set, UninitializedPropertyAccessException is
                    // thrown before anything is posted.
                    PlayerUpdateTask updateTask = activity.updatePlayerProgress;
                    if (updateTask == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("updatePlayerProgress");
                        throw null;
                    }
                    // Refresh the progress once per second
                    handler.postDelayed(updateTask, 1000L);
                }
            break;
        }
    }
}
