/*
 * Serves a ByteBuffer's bytes to Android's media framework by random access: readAt moves the
 * buffer's position to the requested offset and copies from there, and getSize reports the
 * buffer's limit.
 */
package app.glide;

import android.media.MediaDataSource;
import java.nio.ByteBuffer;

/** A MediaDataSource that reads from a ByteBuffer (Glide's video decoder reads ByteBuffers so). */
public final class ByteBufferDataSource extends MediaDataSource {
    private final ByteBuffer buffer;

    public ByteBufferDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] target, int offset, int size) {
        if (position >= buffer.limit()) {
            return -1;
        }
        buffer.position((int) position);
        // Copies no more than is left before the limit: with limit 100, position 90 and size 32,
        // count is 10.
        int count = Math.min(size, buffer.remaining());
        buffer.get(target, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() { }
}
