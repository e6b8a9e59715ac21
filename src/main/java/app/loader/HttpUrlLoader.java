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

    public static final Option timeoutOption =
            Option.memory(
                    "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    public final MultiTypeHandler loader;

    public HttpUrlLoader(MultiTypeHandler loader) {
        this.loader = loader;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        GlideUrl url = (GlideUrl) model;
        MultiTypeHandler handler = this.loader;
        if (handler != null) {
            CacheKey key = CacheKey.of(url);
            LruCache cache = (LruCache) handler.target;
            Object obj = cache.get(key);
            // The lookup key goes back to the shared pool once it has been used.
            ArrayDeque deque = CacheKey.pool;
            synchronized (deque) {
                deque.offer(key);
            }
            GlideUrl cached = (GlideUrl) obj;
            if (cached != null) {
                url = cached;
            } else {
                cache.put(CacheKey.of(url), url);
            }
        }

        return new ModelLoader.LoadData(url, new HttpUrlFetcher(url,
                (Integer) options.get(timeoutOption)));
    }

    @Override
    public final boolean handles(Object obj) {
        GlideUrl url = (GlideUrl) obj;
        return true;
    }
}
