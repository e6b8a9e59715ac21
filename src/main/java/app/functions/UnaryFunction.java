package app.functions;

/** A Kotlin function of one argument (the row callbacks of the player's lists); the same as F5.l_2. */
public interface UnaryFunction extends F5.l_2 {
}
