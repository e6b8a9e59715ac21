package lazyinit;

import core.LazyValue;

import functions.ValueProvider;

import kotlin.LazyKt;

/** Kotlin's lazy(): the provider runs once, on the first getValue. */
public final class Lazies {
    private Lazies() { }

    public static LazyValue of(ValueProvider provider) {
        kotlin.Lazy<Object> value = LazyKt.lazy(provider);
        return value::getValue;
    }
}
