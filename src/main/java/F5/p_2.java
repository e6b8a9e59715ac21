package F5;

import kotlin.jvm.functions.Function2;

/** A Kotlin function of two arguments whose body is {@link #j}. */
public interface p_2 extends Function2<Object, Object, Object> {
    Object j(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return j(first, second);
    }
}
