package failures;

import kotlin.ResultKt;

/** Kotlin's Result.throwOnFailure: rethrows the exception a failed result holds. */
public final class FailureChecks {
    private FailureChecks() { }

    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
