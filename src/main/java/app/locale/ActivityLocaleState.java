package app.locale;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.Locale;

/** An activity's locale-helper state: the default locale seen last, and the AppCompat delegate wrapped for it. */
public final class ActivityLocaleState {
    public Locale locale;
    public AppCompatDelegate appCompatDelegate;
}
