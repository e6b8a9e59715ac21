package L0;

/** media3's TrackOutput: where an extractor writes one track's samples. */
public interface BufferPool {
}
