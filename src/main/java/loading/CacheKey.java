package loading;

import java.util.ArrayDeque;

/** Glide's ModelCache key: a pooled wrapper of a model, equal to any key of an equal model. */
public final class CacheKey {
    /** Keys given back after a lookup, taken again by {@link #of}. */
    public static final ArrayDeque<CacheKey> pool = new ArrayDeque<>(0);

    private Object model;

    public static CacheKey of(Object model) {
        CacheKey key;
        synchronized (pool) {
            key = pool.poll();
        }
        if (key == null) {
            key = new CacheKey();
        }
        key.model = model;
        return key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CacheKey && model.equals(((CacheKey) other).model);
    }

    @Override
    public int hashCode() {
        return model.hashCode();
    }
}
