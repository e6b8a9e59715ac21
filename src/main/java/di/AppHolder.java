package di;

/** Holds the app's container; the Application sets it when the app starts. */
public final class AppHolder {
    public static AppContainer container;

    private AppHolder() { }
}
