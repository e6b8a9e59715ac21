/*
 * Glide model loader that turns a GlideUrl into LoadData backed by HttpUrlFetcher. When a cache is
 * present, it swaps each URL for an equal instance kept in an LruCache, so repeated requests share
 * one GlideUrl object.
 */
package app.loader;

import app.db.MultiTypeHandler;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.util.LruCache;

import java.util.ArrayDeque;

import loading.CacheKey;

public final class HttpUrlLoader implements ModelLoader {

    /**
     * Memory-only option with default 2500, read in buildLoadData and passed to HttpUrlFetcher as
     * its timeout.
     */
    public static final Option timeoutOption =
            Option.memory(
                    "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    public final MultiTypeHandler modelCache;

    public HttpUrlLoader(MultiTypeHandler modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        GlideUrl url = (GlideUrl) model;
        if (modelCache != null) {
            CacheKey key = CacheKey.of(url);
            LruCache cache = (LruCache) modelCache.target;
            Object cachedModel = cache.get(key);
            // The lookup key goes back to the shared pool once it has been used.
            ArrayDeque deque = CacheKey.pool;
            synchronized (deque) {
                deque.offer(key);
            }
            GlideUrl cached = (GlideUrl) cachedModel;
            if (cached != null) {
                url = cached;
            } else {
                // A fresh key is taken for the insert because the lookup key has already gone back
                // to the pool and may be reused.
                cache.put(CacheKey.of(url), url);
            }
        }

        return new ModelLoader.LoadData(url, new HttpUrlFetcher(url,
                (Integer) options.get(timeoutOption)));
    }

    @Override
    public final boolean handles(Object model) {
        // The cast makes a non-GlideUrl model fail with ClassCastException; every GlideUrl is
        // accepted.
        GlideUrl url = (GlideUrl) model;
        return true;
    }
}
