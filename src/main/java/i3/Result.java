package i3;

/** A result that is already complete, with its value. */
public final class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }
}
