package G5;

import kotlin.jvm.internal.Lambda;

/** Kotlin's base class of lambdas, with their arity. */
public abstract class j_2 extends Lambda<Object> {
    public j_2(int arity) {
        super(arity);
    }
}
