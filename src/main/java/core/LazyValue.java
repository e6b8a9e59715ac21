package core;

/** Kotlin's Lazy: a value made on first use. */
public interface LazyValue {
    Object getValue();
}
