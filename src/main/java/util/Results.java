package util;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.JvmClassMappingKt;

import runtime.KClassRef;

/** Kotlin's ResultKt and JvmClassMappingKt helpers the callbacks use. */
public final class Results {
    private Results() { }

    /** A failed result with the throwable, as a continuation is resumed with it. */
    public static Result.Failure createFailure(Throwable throwable) {
        return (Result.Failure) ResultKt.createFailure(throwable);
    }

    public static Class javaClass(KClassRef classRef) {
        return JvmClassMappingKt.getJavaClass(classRef.kClass);
    }
}
