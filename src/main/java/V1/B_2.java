package V1;

/** Crashlytics stand-in, named only by StreamTaskCallable kind 4 and b4.p_2: {@code t} and {@code u} hold the objects they read. */
public final class B_2 {
    public Object t;
    public Object u;

    public B_2(Object target, int kind, java.util.concurrent.Executor executor) { }
}
