package lazyinit;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import lazy.Lazy;

/** Kotlin's lazy(): the function runs once, on the first getValue. */
public final class LazyProvider {
    private LazyProvider() { }

    public static Lazy lazy(Function0<?> initializer) {
        kotlin.Lazy<?> value = LazyKt.lazy(initializer);
        return value::getValue;
    }
}
