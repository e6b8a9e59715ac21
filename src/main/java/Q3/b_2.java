package Q3;

import kotlin.ResultKt;

/** Kotlin's Result.throwOnFailure. */
public final class b_2 {
    private b_2() { }

    public static void y(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
