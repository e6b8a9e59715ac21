package loading;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

/** Glide's ModelLoader.LoadData under the name the loaders use: the cache key and the fetcher. */
public final class LoadRequest extends ModelLoader.LoadData {
    public LoadRequest(Key sourceKey, DataFetcher fetcher) {
        super(sourceKey, fetcher);
    }
}
