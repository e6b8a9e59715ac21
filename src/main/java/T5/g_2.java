package T5;

/** A flow collector that checks where emissions come from (kotlinx SafeCollector): {@code w} is its context. */
public final class g_2 {
    /** The collector's coroutine context: E gives the element under a key. */
    public interface Context {
        x5.g_2 E(x5.h_2 key);
    }

    public Context w;
}
