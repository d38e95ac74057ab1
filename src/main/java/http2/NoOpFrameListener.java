package http2;

import java.io.IOException;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Header;
import okio.BufferedSource;

/** Frame listener that accepts all headers and discards incoming data. */
public final class NoOpFrameListener implements FrameListener {

    @Override
    public boolean onRequestHeaders(int streamId, List<Header> requestHeaders) {
        return true;
    }

    @Override
    public boolean onResponseHeaders(
            int streamId, List<Header> responseHeaders, boolean inFinished) {
        return true;
    }

    /**
     * Consumes the payload by skipping exactly byteCount bytes.
     */
    @Override
    public boolean onData(int streamId, BufferedSource source, int byteCount, boolean inFinished) throws IOException {
        source.skip(byteCount);
        return true;
    }

    @Override
    public void onReset(int streamId, ErrorCode errorCode) {
    }
}
