/*
 * Handles clicks on the player's navigation and view-mode buttons, choosing the job by the action
 * code. Action 0 resets saved positions and restarts loading in LoadingActivity, 1 steps back one
 * screen, 2 turns list view mode on for the current content type, and any other code turns it off.
 * The view-mode actions store a per-type boolean in AppPreferences and call setScreen with the
 * current screen so the activity redraws with the new layout. For live, VOD and series-stream
 * lists, they write and redraw only when the stored value actually changes.
 */
package app.player.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.update.AppPreferences;

import com.fendenix.activities.LoadingActivity;
import com.fendenix.activities.PlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModeClickListener implements View.OnClickListener {
    public final int action;
    public final PlayerActivity activity;

    public ViewModeClickListener(PlayerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The three series screens are held in locals. Action 1 also uses the initial
        // SERIES_STREAMS value of screen as its result for the season screens.
        PlayerScreen episodesScreen = PlayerScreen.SEASONS_WITH_EPISODES;
        PlayerScreen seasonsScreen = PlayerScreen.SEASONS;
        PlayerScreen screen = PlayerScreen.SERIES_STREAMS;
        PlayerActivity activity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SharedPreferences preferences = AppPreferences.preferences;
                // The category index is reset to 1 and the stream index to 0, and is_data_loaded
                // is cleared. reload_data is then set on the intent before LoadingActivity starts,
                // and finish closes the player.
                preferences.edit().putInt("saved_category_index", 1).apply();
                preferences.edit().putInt("saved_stream_index", 0).apply();
                preferences.edit().putBoolean("is_data_loaded", false).apply();
                Intent intent = new Intent(activity, LoadingActivity.class);
                intent.putExtra("reload_data", true);
                activity.startActivity(intent);
                activity.finish();
            break;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Back: stream lists go to categories, seasons to series streams, the rest to the menu
                switch (activity.screen) {
                    case LIVE_STREAMS:
                    case VOD_STREAMS:
                    case SERIES_STREAMS:
                        screen = PlayerScreen.CATEGORIES;
                    break;
                    default:
                        switch (activity.screen) {
                            // These cases change nothing, so screen keeps the SERIES_STREAMS value
                            // set at the top of onClick.
                            case SEASONS:
                            case SEASONS_WITH_EPISODES:
                            break;
                            default:
                                screen = PlayerScreen.MENU;
                        }
                    break;
                }
                activity.setScreen(screen);
            break;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The current content type picks which preference key is toggled. A type other
                // than live, vod or series only redraws the screen.
                if (Intrinsics.areEqual(activity.currentType, "live")) {
                    // The flag is written and the screen redrawn only when the flag is currently
                    // false, so a repeated click does nothing.
                    if (!AppPreferences.preferences.getBoolean("live_streams_list_view_mode", false)) {
                        AppPreferences.preferences.edit().putBoolean("live_streams_list_view_mode", true).apply();
                        activity.setScreen(activity.screen);
                        return;
                    }

                    return;
                }

                if (Intrinsics.areEqual(activity.currentType, "vod")) {
                    if (!AppPreferences.preferences.getBoolean("vod_streams_list_view_mode", false)) {
                        AppPreferences.preferences.edit().putBoolean("vod_streams_list_view_mode", true).apply();
                        activity.setScreen(activity.screen);
                        return;
                    }

                    return;
                }

                if (Intrinsics.areEqual(activity.currentType, "series")) {
                    // For series, the key depends on the screen: the series list uses its own
                    // flag, the seasons screen ignores the click, and the episodes screen uses the
                    // episodes flag.
                    if (activity.screen == screen) {
                        if (!AppPreferences.preferences.getBoolean("series_streams_list_view_mode", false)) {
                            AppPreferences.preferences.edit().putBoolean("series_streams_list_view_mode", true).apply();
                            activity.setScreen(activity.screen);
                            return;
                        }

                        return;
                    }

                    if (activity.screen != seasonsScreen) {
                        if (activity.screen == episodesScreen) {
                            if (AppPreferences.preferences.getBoolean("series_episodes_list_view_mode", false)) {
                                return;
                            }
                        }

                        // Reached on the episodes screen when the flag was false, and on any
                        // series screen other than the three named ones, where the episodes flag
                        // is written without a check.
                        AppPreferences.preferences.edit().putBoolean("series_episodes_list_view_mode", true).apply();
                        activity.setScreen(activity.screen);
                        return;
                    }

                    return;
                }

                // Unknown content type: no preference changes, only a redraw of the current
                // screen.
                activity.setScreen(activity.screen);
            break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Mirrors action 2 but clears the same flags, again only when they are currently
                // set.
                if (Intrinsics.areEqual(activity.currentType, "live")) {
                    if (AppPreferences.preferences.getBoolean("live_streams_list_view_mode", false)) {
                        AppPreferences.preferences.edit().putBoolean("live_streams_list_view_mode", false).apply();
                        activity.setScreen(activity.screen);
                        return;
                    }

                    return;
                }

                if (Intrinsics.areEqual(activity.currentType, "vod")) {
                    if (AppPreferences.preferences.getBoolean("vod_streams_list_view_mode", false)) {
                        AppPreferences.preferences.edit().putBoolean("vod_streams_list_view_mode", false).apply();
                        activity.setScreen(activity.screen);
                        return;
                    }

                    return;
                }

                if (Intrinsics.areEqual(activity.currentType, "series")) {
                    if (activity.screen == screen) {
                        if (AppPreferences.preferences.getBoolean("series_streams_list_view_mode", false)) {
                            AppPreferences.preferences.edit().putBoolean("series_streams_list_view_mode", false).apply();
                            activity.setScreen(activity.screen);
                            return;
                        }

                        return;
                    }

                    // Uses the same screen rules as action 2, with the episodes check inverted.
                    if (activity.screen != seasonsScreen) {
                        if (activity.screen == episodesScreen) {
                            if (!AppPreferences.preferences.getBoolean("series_episodes_list_view_mode", false)) {
                                return;
                            }
                        }

                        AppPreferences.preferences.edit().putBoolean("series_episodes_list_view_mode", false).apply();
                        activity.setScreen(activity.screen);
                        return;
                    }

                    return;
                }

                activity.setScreen(activity.screen);
            break;
        }
    }
}
