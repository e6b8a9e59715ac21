package lazy;

/** A value made on first use (Kotlin's Lazy); {@link #a()} is getValue under its short name. */
public interface Lazy {
    Object getValue();

    default Object a() {
        return getValue();
    }
}
