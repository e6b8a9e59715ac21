package F5;

import kotlin.jvm.functions.Function0;

/** A Kotlin function of no arguments whose body is {@link #d()}. */
public interface a extends Function0<Object> {
    Object d();

    @Override
    default Object invoke() {
        return d();
    }
}
