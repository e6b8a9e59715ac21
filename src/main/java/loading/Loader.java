package loading;

import options.LoadOptions;

/** Glide's ModelLoader: turns a model into the key and fetcher that load its data. */
public interface Loader {
    LoadRequest buildLoadData(Object model, int width, int height, LoadOptions options);

    boolean handles(Object model);
}
