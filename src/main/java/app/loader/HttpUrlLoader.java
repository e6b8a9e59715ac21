package app.loader;

import app.db.MultiTypeHandler;

import com.bumptech.glide.load.data.m_2;

import java.util.ArrayDeque;

import loading.CacheKey;
import loading.ImageUrl;
import loading.KeyCache;
import loading.LoadRequest;
import loading.Loader;

import lru.LruStore;

import options.LoadOption;
import options.LoadOptions;

public final class HttpUrlLoader implements Loader {

    public static final LoadOption timeoutOption =
            LoadOption.create(
                    2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    public final MultiTypeHandler loader;

    public HttpUrlLoader(MultiTypeHandler loader) {
        this.loader = loader;
    }

    @Override
    public final LoadRequest buildLoadData(Object model, int width, int height, LoadOptions options) {
        ImageUrl url = (ImageUrl) model;
        MultiTypeHandler handler = this.loader;
        if (handler != null) {
            CacheKey key = CacheKey.of(url);
            LruStore cache = (KeyCache) handler.target;
            Object obj = cache.get(key);
            // The lookup key goes back to the shared pool once it has been used.
            ArrayDeque deque = CacheKey.pool;
            synchronized (deque) {
                deque.offer(key);
            }
            ImageUrl cached = (ImageUrl) obj;
            if (cached != null) {
                url = cached;
            } else {
                cache.put(CacheKey.of(url), url);
            }
        }

        return new LoadRequest(url, new m_2(url,
                (Integer) options.get(timeoutOption)));
    }

    @Override
    public final boolean handles(Object obj) {
        ImageUrl url = (ImageUrl) obj;
        return true;
    }
}
