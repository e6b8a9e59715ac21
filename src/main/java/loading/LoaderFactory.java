package loading;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/** Glide's ModelLoaderFactory without its teardown: builds a loader from the loaders that the registry holds. */
public interface LoaderFactory {
    ModelLoader buildLoader(MultiModelLoaderFactory registry);
}
