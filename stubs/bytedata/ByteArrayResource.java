// Stand-in for Glide's BytesResource under this name; hands on to Glide's own.
package bytedata;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import resource.ResourceHolder;

public class ByteArrayResource extends BytesResource implements ResourceHolder<byte[]> {
    public ByteArrayResource(byte[] bytes) {
        super(bytes);
    }
}
