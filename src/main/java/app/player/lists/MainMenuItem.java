/*
 * Lists the fixed entries of the main menu, each pairing a row index with a title string and an
 * icon drawable; MainMenuAdapter finds entries by index when it binds rows.
 */
package app.player.lists;

import com.fendenix.R;
import companions.CompanionObject;

public enum MainMenuItem {
    LIVE_STREAMS(0, R.string.LiveTitle, R.drawable.ic_live),
    VOD_STREAMS(1, R.string.VodTitle, R.drawable.ic_vod),
    SERIES_STREAMS(2, R.string.SeriesTitle, R.drawable.ic_series),
    SEARCH(3, R.string.menu_search, R.drawable.ic_search),
    SETTINGS(4, R.string.settings, R.drawable.ic_settings),
    LANGUAGES(5, R.string.menu_languages, R.drawable.ic_languages),
    SPEED_INFO(6, R.string.menu_speed, R.drawable.ic_speed),
    RELOAD(7, R.string.menu_reload, R.drawable.ic_reload),
    EXIT(8, R.string.menu_exit, R.drawable.ic_exit);

    public static final CompanionObject Companion = new CompanionObject(15);
    /**
     * Row position of the entry; values run from 0 to 8 in declaration order, so they currently
     * match ordinal().
     */
    public final int index;
    public final int titleRes;
    public final int iconRes;

    MainMenuItem(int index, int titleRes, int iconRes) {
        this.index = index;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
}
