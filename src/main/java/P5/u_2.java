package P5;

/** The context key of Job (kotlinx Job.Key). */
public final class u_2 implements x5.h_2 {
    public static final u_2 t = new u_2();

    private u_2() { }
}
