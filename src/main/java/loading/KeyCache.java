package loading;

import lru.LruStore;

/** Glide's ModelCache store: the models cached by {@link CacheKey}. */
public final class KeyCache extends LruStore {
    public KeyCache(long size) {
        super(size);
    }
}
