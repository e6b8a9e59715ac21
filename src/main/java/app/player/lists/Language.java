package app.player.lists;

import app.locale.LanguageLookup;

/**
 * LanguageAdapter treats code as the row position. Codes must therefore run 0 to n-1 without gaps
 * or repeats.
 */
public enum Language {
    ARABIC(0, 2131951654, 2131230960, "ar"),
    ENGLISH(1, 2131951708, 2131230962, "en"),
    SPANISH(2, 2131951993, 2131230964, "es"),
    GERMAN(3, 2131951779, 2131230961, "de"),
    FRENCH(4, 2131951777, 2131230963, "fr");

    public static final LanguageLookup LOOKUP = new LanguageLookup(15);
    public final int code;
    public final int iconRes;
    public final String languageTag;
    public final int labelRes;

    Language(int i, int i2, int i3, String str) {
        this.code = i;
        this.labelRes = i2;
        this.iconRes = i3;
        this.languageTag = str;
    }
}
