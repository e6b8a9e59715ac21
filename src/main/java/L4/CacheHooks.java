package L4;

/** A supplier of backing collections. */
public interface CacheHooks {
    Object createQueue();
}
