package runtime;

import kotlin.jvm.internal.Reflection;

/** Kotlin's Reflection: the class reference for a Java class. */
public final class Reflections {
    private Reflections() { }

    public static KClassRef classOf(Class javaClass) {
        return new KClassRef(Reflection.getOrCreateKotlinClass(javaClass));
    }
}
