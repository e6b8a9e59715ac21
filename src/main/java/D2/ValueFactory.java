package D2;

/** The value that AppFactory supplies for its other types; the int picks its kind. */
public final class ValueFactory {
    public final int type;

    public ValueFactory(int type) {
        this.type = type;
    }
}
