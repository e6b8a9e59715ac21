package L0;

/** media3's DiscardingTrackOutput: a track output that keeps nothing. */
public final class BasicBufferPool implements BufferPool {
}
