package app.factory;

/** The value that AppFactory supplies for its other types; the int picks its kind. */
public final class SuppliedValue {
    public final int type;

    public SuppliedValue(int type) {
        this.type = type;
    }
}
