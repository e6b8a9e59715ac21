package j6;

import i3.Result;

/** Makes results that are already complete. */
public final class Futures {
    private Futures() { }

    public static Result immediate(Object value) {
        return new Result(value);
    }
}
