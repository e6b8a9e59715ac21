package T1;

/** Glide's Key: the key of a disk-cache entry. */
public interface CacheKey {
}
