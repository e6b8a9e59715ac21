package app.results;

import kotlin.Unit;

/** Kotlin's Unit under the name the click lambdas return it by. */
public final class EmptyResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private EmptyResult() { }
}
