// Stand-in for Glide's ResourceTranscoder in the form BufferConverter implements: a resource to a byte[] resource.
package transcode;

import options.LoadOptions;
import resource.ResourceHolder;

public interface Transcoder<Z> {
    ResourceHolder<byte[]> transcode(ResourceHolder<Z> resource, LoadOptions options);
}
