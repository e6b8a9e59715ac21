package i3;

/** A continuation that turns a finished result into the next one. */
public interface ResourceHooks {
    Result then(Object result);
}
