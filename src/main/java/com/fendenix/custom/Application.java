package com.fendenix.custom;

/**
 * The app's Application (named in the manifest). It keeps itself in {@link #instance}, which
 * AppPreferences reads for the shared preferences.
 */
public class Application extends android.app.Application {
    public static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
