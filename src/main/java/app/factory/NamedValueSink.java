package app.factory;

/** A sink of named values, with a label. */
public interface NamedValueSink {
    void onValue(String name, long value);

    String label();
}
