package loading;

/** Glide's MultiModelLoaderFactory: the loader for a model class and a data class. */
public interface LoaderRegistry {
    Loader loaderFor(Class modelClass, Class dataClass);
}
