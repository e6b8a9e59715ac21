package functions;

import kotlin.jvm.functions.Function0;

/** Kotlin's function of no arguments, whose body is {@link #create()}. */
public interface ValueProvider extends Function0<Object> {
    Object create();

    @Override
    default Object invoke() {
        return create();
    }
}
