package com.fendenix.custom;

import app.media.AppFactory;
import di.AppHolder;

/**
 * The app's Application (named in the manifest). It keeps itself in {@link #instance}, which
 * AppPreferences reads for the shared preferences, and sets up the factory that the activities
 * reach through AppFactory.instance and AppHolder.container.
 */
public class Application extends android.app.Application {
    public static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppFactory factory = new AppFactory(0);
        AppFactory.instance = factory;
        AppHolder.container = factory;
    }
}
