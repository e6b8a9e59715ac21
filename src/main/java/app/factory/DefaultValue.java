package app.factory;

/** The default value that AppFactory supplies for its type 2. */
public final class DefaultValue {
    public static final DefaultValue instance = new DefaultValue();

    private DefaultValue() { }
}
