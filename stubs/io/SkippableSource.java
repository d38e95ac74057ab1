// Stand-in for okio's BufferedSource.skip as NoOpFrameListener calls it.
package io;

public interface SkippableSource extends DataSource {
    void skip(long byteCount);
}
