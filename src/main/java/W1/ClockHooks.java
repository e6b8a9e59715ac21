package W1;

/** A sink of named values, with a label. */
public interface ClockHooks {
    void onValue(String name, long value);

    String label();
}
