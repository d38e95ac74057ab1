// Stand-in for OkHttp's HTTP/2 header (okhttp3.internal.http2.Header): a name and a value.
package http2;

public final class Header {
    public final String name;
    public final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
