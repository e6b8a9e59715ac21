package app.factory;

/** A factory of objects. */
public interface ObjectFactory {
    Object create();
}
