package app.image.codec;

import pipeline.Component;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import bytedata.ByteArrayResource;
import buffer.ByteBuffers;
import image.SourceImage;
import options.LoadOptions;
import resource.ResourceHolder;
import transcode.Transcoder;

public class BufferConverter implements Transcoder<SourceImage>, Component {

    // The argument is not used by this converter.
    public BufferConverter(int kind) {}

    @Override
    public ResourceHolder<byte[]> transcode(ResourceHolder<SourceImage> resource, LoadOptions options) {
        // The loader's data is wrapped as a read-only view before any inspection, so the view
        // never exposes a backing array.
        ByteBuffer byteBuffer = resource.get().state.loader.decoder.getData().asReadOnlyBuffer();
        // Touches the shared buffer holder; the value itself is not used.
        AtomicReference atomicReference = ByteBuffers.bufferRef;
        ByteBuffers.ArrayView arrayView = null;
        // Because the view is read-only, hasArray() is false and this branch is never taken; the
        // copy path always runs.
        if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
            arrayView = new ByteBuffers.ArrayView(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit());
        }
        byte[] array;
        if (arrayView != null && arrayView.offset == 0 && arrayView.limit == arrayView.data.length) {
            array = byteBuffer.array();
        } else {
            // Copies from position 0 up to limit, so bytes before the original position are
            // included and bytes past limit are not.
            ByteBuffer duplicate = byteBuffer.asReadOnlyBuffer();
            byte[] copy = new byte[duplicate.limit()];
            ((Buffer) duplicate).position(0);
            duplicate.get(copy);
            array = copy;
        }
        return new ByteArrayResource(array);
    }
}
