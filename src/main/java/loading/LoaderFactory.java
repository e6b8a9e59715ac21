package loading;

/** Glide's ModelLoaderFactory: builds a loader from the loaders that the registry holds. */
public interface LoaderFactory {
    Loader buildLoader(LoaderRegistry registry);
}
