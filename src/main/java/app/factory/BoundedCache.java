package app.factory;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map that keeps at most MAX_SIZE entries, dropping the least recently used. */
public final class BoundedCache<K, V> extends LinkedHashMap<K, V> {
    public static final int MAX_SIZE = 100;

    public BoundedCache() {
        super(16, 0.75f, true);
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > MAX_SIZE;
    }
}
