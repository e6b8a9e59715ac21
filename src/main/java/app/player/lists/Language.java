/*
 * Languages the app offers, each with a numeric code, a label string, a flag drawable and a
 * language tag.
 */
package app.player.lists;

import app.locale.LanguageLookup;
import com.fendenix.R;

public enum Language {
    ARABIC(0, R.string.lang_arabic, R.drawable.flag_ar, "ar"),
    ENGLISH(1, R.string.lang_english, R.drawable.flag_en, "en"),
    SPANISH(2, R.string.lang_spanish, R.drawable.flag_sp, "es"),
    GERMAN(3, R.string.lang_german, R.drawable.flag_de, "de"),
    FRENCH(4, R.string.lang_french, R.drawable.flag_fr, "fr");

    public static final LanguageLookup LOOKUP = new LanguageLookup(15);
    /**
     * Codes run 0 to 4 in declaration order, and LanguageAdapter finds a row's language by
     * matching code to position.
     */
    public final int code;
    public final int iconRes;
    public final String languageTag;
    public final int labelRes;

    Language(int code, int labelRes, int iconRes, String languageTag) {
        this.code = code;
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.languageTag = languageTag;
    }
}
