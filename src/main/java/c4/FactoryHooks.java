package c4;

/** A factory of objects. */
public interface FactoryHooks {
    Object create();
}
