package functions;

import kotlin.jvm.functions.Function2;

/** Kotlin's function of two arguments. */
public interface TwoArgFunction extends Function2<Object, Object, Object> { }
