// Stand-in for Glide's ByteBufferUtil members that BufferConverter reaches: the shared buffer holder and SafeArray.
package buffer;

import java.util.concurrent.atomic.AtomicReference;

public final class ByteBuffers {
    public static final AtomicReference<byte[]> bufferRef = new AtomicReference<>();

    /** A backing array with the offset and limit of the buffer that wraps it. */
    public static final class ArrayView {
        public final byte[] data;
        public final int offset;
        public final int limit;

        public ArrayView(byte[] data, int offset, int limit) {
            this.data = data;
            this.offset = offset;
            this.limit = limit;
        }
    }
}
