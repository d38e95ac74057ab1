/*
 * Lets Glide fetch image bytes over OkHttp. Glide calls loadData, which turns the GlideUrl and its
 * headers into a GET request, stores Glide's callback and enqueues the call with this object as
 * the OkHttp callback. The result comes back on an OkHttp thread through onResponse or onFailure,
 * which hand Glide a stream or an error. cancel stops a call in flight, and cleanup closes the
 * stream and response body and drops the callback once Glide is done.
 */
package app.network;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

public class OkHttpFetcher implements DataFetcher<InputStream>, Callback {
    /**
     * Set in loadData before the call is enqueued, so onResponse and onFailure can use it. cleanup
     * clears it.
     */
    public DataFetcher.DataCallback<? super InputStream> callback;
    /**
     * volatile because cancel may run on a different thread from the one that assigned the call in
     * loadData.
     */
    public volatile Call call;
    public final Call.Factory callFactory;
    public final GlideUrl glideUrl;
    /**
     * Kept from onResponse so cleanup can close it even when the response was unsuccessful.
     */
    public ResponseBody responseBody;
    public InputStream stream;

    @Override // com.bumptech.glide.load.data.DataFetcher
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public void cleanup() {
        // The stream is closed first. An IOException while closing is ignored, so the body still
        // gets closed.
        try {
            InputStream inputStream = this.stream;
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException unused) {
        }
        ResponseBody body = this.responseBody;
        if (body != null) {
            body.close();
        }
        this.callback = null;
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public void cancel() {
        Call currentCall = this.call;
        if (currentCall != null) {
            // A cancelled OkHttp call completes through onFailure, which then reports the failure
            // to Glide.
            currentCall.cancel();
        }
    }

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        // Logs only when the tag is enabled at DEBUG level; the failure is reported to Glide
        // either way.
        if (Log.isLoggable("OkHttpFetcher", Log.DEBUG)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
        }
        this.callback.onLoadFailed(e);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        this.responseBody = response.body();
        if (response.isSuccessful()) {
            ResponseBody body = this.responseBody;
            // Throws NullPointerException with this message if a successful response carries no
            // body.
            Objects.requireNonNull(body, "Argument must not be null");
            // OkHttp reports -1 here when the server gave no length.
            long contentLength = body.contentLength();
            InputStream byteStream = body.source().inputStream();
            // Glide's wrapper pairs the byte stream with the declared length. It is stored so
            // cleanup can close it.
            InputStream lengthStream = ContentLengthInputStream.obtain(byteStream, contentLength);
            this.stream = lengthStream;
            this.callback.onDataReady(lengthStream);
            return;
        }
        // Any status outside 200-299, for example 404, becomes an HttpException carrying the
        // status message and code.
        this.callback.onLoadFailed(new HttpException(response.message(), response.code(), null));
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback) {
        Map tags = new LinkedHashMap();
        Headers.Builder headersBuilder = new Headers.Builder();
        String url = this.glideUrl.toStringUrl();
        // WebSocket schemes are requested over their HTTP counterparts
        if (StringsKt.startsWith(url, "ws:", true)) {
            StringBuilder builder = new StringBuilder("http:");
            String rest = url.substring(3);
            url = builder.append(rest).toString();
        } else if (StringsKt.startsWith(url, "wss:", true)) {
            StringBuilder builder = new StringBuilder("https:");
            String rest = url.substring(4);
            url = builder.append(rest).toString();
        }
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        // Parsed without a base URL, so the url must be absolute, with its own scheme and host.
        urlBuilder.parse$okhttp(null, url);
        HttpUrl httpUrl = urlBuilder.build();
        // Every header from the GlideUrl is copied. add keeps repeated names as separate entries
        // rather than replacing them.
        for (Map.Entry<String, String> entry : this.glideUrl.getHeaders().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            headersBuilder.add(key, value);
        }
        Headers headers = headersBuilder.build();
        Map requestTags;
        if (tags.isEmpty()) {
            requestTags = MapsKt.emptyMap();
        } else {
            requestTags = Collections.unmodifiableMap(new LinkedHashMap(tags));
        }
        // A plain GET with no request body.
        Request request = new Request(httpUrl, "GET", headers, null, requestTags);
        // Stored before enqueue, so the callback is set before any response can arrive.
        this.callback = callback;
        // callFactory must be an OkHttpClient; any other Call.Factory makes this cast throw
        // ClassCastException.
        OkHttpClient client = (OkHttpClient) this.callFactory;
        Objects.requireNonNull(client);
        // The false argument marks an ordinary HTTP call, not a web socket. The call is kept in
        // the volatile field so cancel can reach it.
        this.call = new RealCall(client, request, false);
        this.call.enqueue(this);
    }

    public OkHttpFetcher(Call.Factory callFactory, GlideUrl glideUrl) {
        this.callFactory = callFactory;
        this.glideUrl = glideUrl;
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public DataSource getDataSource() {
        // REMOTE tells Glide the bytes came from the network.
        return DataSource.REMOTE;
    }
}
