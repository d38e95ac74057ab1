// Stand-in for OkHttp's HTTP/2 header (okhttp3.internal.http2.Header): the type of FrameListener's header lists; no member is called.
package http2;

public final class Header {
}
