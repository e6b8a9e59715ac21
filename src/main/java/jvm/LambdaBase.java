package jvm;

import kotlin.jvm.internal.Lambda;

/** Kotlin's base class of lambdas, with their arity. */
public abstract class LambdaBase extends Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
