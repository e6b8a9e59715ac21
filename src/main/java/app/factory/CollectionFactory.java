package app.factory;

/** A supplier of backing collections (a queue or a map). */
public interface CollectionFactory {
    Object createCollection();
}
