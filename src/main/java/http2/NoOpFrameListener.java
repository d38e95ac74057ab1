package http2;

import java.util.List;

import io.DataSource;
import io.SkippableSource;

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
     * Consumes the payload by skipping exactly byteCount bytes. The source must be a
     * SkippableSource, or the cast throws ClassCastException.
     */
    @Override
    public boolean onData(int streamId, DataSource source, int byteCount, boolean inFinished) {
        ((SkippableSource) source).skip(byteCount);
        return true;
    }

    @Override
    public void onReset(int streamId, ErrorCode errorCode) {
    }
}
