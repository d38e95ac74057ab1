/*
 * Declares the four callbacks made for incoming streams, each keyed by stream id. NO_OP is a
 * shared NoOpFrameListener, which returns true from each boolean callback and skips the data
 * bytes.
 */
package http2;

import java.io.IOException;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Header;
import okio.BufferedSource;

/**
 * Callbacks for the headers, data and resets of incoming streams.
 */
public interface FrameListener {

    boolean onRequestHeaders(int streamId, List<Header> requestHeaders);

    boolean onResponseHeaders(int streamId, List<Header> responseHeaders, boolean inFinished);

    boolean onData(int streamId, BufferedSource source, int byteCount, boolean inFinished) throws IOException;

    void onReset(int streamId, ErrorCode errorCode);

    FrameListener NO_OP = new NoOpFrameListener();
}
