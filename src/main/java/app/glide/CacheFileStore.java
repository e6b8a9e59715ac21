package app.glide;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

/** Glide's DiskCache without its delete: files stored by key. */
public interface CacheFileStore {
    File getCacheFile(Key key);

    void putCacheFile(Key key, DiskCache.Writer listener);

    void clearCache();
}
