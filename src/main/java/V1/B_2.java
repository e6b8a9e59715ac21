package V1;

/** The locale helper's state for an activity: {@code t} the locale seen last, {@code u} the wrapped delegate. */
public final class B_2 {
    public Object t;
    public Object u;

    public B_2(int kind, boolean flag) { }

    public B_2(Object target, int kind, java.util.concurrent.Executor executor) { }
}
