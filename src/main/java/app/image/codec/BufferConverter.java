/*
 * Turns a decoded SourceImage resource into a BytesResource holding its raw bytes, acting as a
 * Glide ResourceTranscoder.
 */
package app.image.codec;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import pipeline.Component;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import buffer.ByteBuffers;
import image.SourceImage;

public class BufferConverter implements ResourceTranscoder<SourceImage, byte[]>, Component {

    // The argument is not used by this converter.
    public BufferConverter(int kind) {}

    @Override
    public Resource<byte[]> transcode(Resource<SourceImage> resource, Options options) {
        // The bytes come from the image loader's decoder. asReadOnlyBuffer gives a separate view,
        // so reading it never moves the original buffer's position.
        ByteBuffer byteBuffer = resource.get().state.loader.decoder.getData().asReadOnlyBuffer();
        // Touches the shared buffer holder; the value itself is not used.
        AtomicReference atomicReference = ByteBuffers.bufferRef;
        ByteBuffers.ArrayView arrayView = null;
        if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
            arrayView = new ByteBuffers.ArrayView(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit());
        }
        byte[] array;
        // The backing array is handed over directly only when the view spans it exactly, from
        // offset 0 to its full length; any other case copies the bytes.
        if (arrayView != null && arrayView.offset == 0 && arrayView.limit == arrayView.data.length) {
            array = byteBuffer.array();
        } else {
            ByteBuffer duplicate = byteBuffer.asReadOnlyBuffer();
            // The copy always runs from position 0 to the limit, whatever the view's current
            // position. For example, a limit of 1024 gives a 1024-byte array.
            byte[] copy = new byte[duplicate.limit()];
            ((Buffer) duplicate).position(0);
            duplicate.get(copy);
            array = copy;
        }
        return new BytesResource(array);
    }
}
