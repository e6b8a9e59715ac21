package app.player.lists;

import companions.CompanionObject;

/**
 * One row per constant, with its adapter position, title string and icon drawable. The indexes run
 * 0 to 8 in declaration order.
 */
public enum MainMenuItem {
    LIVE_STREAMS(0, 2131951832, 2131230987),
    VOD_STREAMS(1, 2131952007, 2131230992),
    SERIES_STREAMS(2, 2131951986, 2131231000),
    SEARCH(3, 2131951973, 2131230972),
    SETTINGS(4, 2131951990, 2131231002),
    LANGUAGES(5, 2131951791, 2131230843),
    SPEED_INFO(6, 2131951940, 2131231003),
    RELOAD(7, 2131951965, 2131230998),
    EXIT(8, 2131951713, 2131230983);

    public static final CompanionObject Companion = new CompanionObject(15);
    public final int index;
    public final int titleRes;
    public final int iconRes;

    MainMenuItem(int index, int titleRes, int iconRes) {
        this.index = index;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
}
