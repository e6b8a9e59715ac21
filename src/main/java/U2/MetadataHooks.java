package U2;

/** A supplier of a value. */
public interface MetadataHooks {
    Object get();
}
