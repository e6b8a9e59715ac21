package app.intrinsics;

/** Kotlin's base class of lambdas, with their arity; the same as G5.j_2. */
public abstract class LambdaBase extends G5.j_2 {
    public LambdaBase(int arity) {
        super(arity);
    }
}
