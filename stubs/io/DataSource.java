// Stand-in for okio's BufferedSource as FrameListener takes it; no member is called on it.
package io;

public interface DataSource {
}
