package lru;

import com.bumptech.glide.util.LruCache;

/** Glide's LruCache under the name the loaders use. */
public class LruStore extends LruCache<Object, Object> {
    public LruStore(long size) {
        super(size);
    }
}
