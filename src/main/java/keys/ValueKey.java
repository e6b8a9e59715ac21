package keys;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/** Glide's ObjectKey (final there): a cache key equal to any key of an equal object. */
public final class ValueKey implements Key {
    private final Object object;

    public ValueKey(Object object) {
        this.object = object;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ValueKey && object.equals(((ValueKey) other).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(CHARSET));
    }
}
