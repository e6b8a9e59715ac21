package text;

/** A string concatenation, outlined. */
public final class StringConcat {
    private StringConcat() { }

    public static String concat(String text, int value) {
        return text + value;
    }
}
