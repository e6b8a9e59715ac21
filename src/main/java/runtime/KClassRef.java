package runtime;

import kotlin.reflect.KClass;

/** A Kotlin class reference (kotlin.reflect.KClass), equal to any reference to the same class. */
public final class KClassRef {
    public final KClass<?> kClass;

    KClassRef(KClass<?> kClass) {
        this.kClass = kClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KClassRef && kClass.equals(((KClassRef) other).kClass);
    }

    @Override
    public int hashCode() {
        return kClass.hashCode();
    }
}
