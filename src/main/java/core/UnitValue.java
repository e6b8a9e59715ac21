package core;

/** Kotlin's Unit: the result of a block that returns nothing. */
public enum UnitValue {
    VALUE
}
