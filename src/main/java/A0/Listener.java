package A0;

/** Glide's DiskCache.Writer: writes an entry into the disk cache. */
public interface Listener {
}
