package b5;

import android.content.Context;

import com.zeugmasolutions.localehelper.LocaleHelper;

import java.util.Locale;

/** The locale-helper library's LocaleHelper: the chosen locale applied to a context, and set. */
public final class a {
    /** Whether the helper has been set up; read only to start it. */
    public static boolean a = true;

    private a() { }

    public static Context a(Context context) {
        return LocaleHelper.INSTANCE.onAttach(context);
    }

    public static Context b(Context context, Locale locale) {
        return LocaleHelper.INSTANCE.setLocale(context, locale);
    }
}
