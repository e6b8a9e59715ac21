package F5;

import kotlin.jvm.functions.Function1;

/** A Kotlin function of one argument, called through {@link #c(Object)}. */
public interface l_2 extends Function1<Object, Object> {
    default Object c(Object argument) {
        return invoke(argument);
    }
}
