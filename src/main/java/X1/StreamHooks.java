package X1;

import A0.Listener;
import T1.CacheKey;
import java.io.File;

/** Glide's DiskCache: files stored by key. */
public interface StreamHooks {
    File getCacheFile(CacheKey key);

    void putCacheFile(CacheKey key, Listener listener);

    void clearCache();
}
