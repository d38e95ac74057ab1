/*
 * Runs Glide and OkHttpFetcher against a local MockWebServer. One test loads a PNG through the
 * app's Glide setup and uses the request's User-Agent to show that OkHttp sent it. The others call
 * the fetcher through fetch, which turns its callback into a single value: the body stream on
 * success or the exception on failure. The server is shut down after each test.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OkHttpGlideTest {
    /**
     * JUnit builds a new instance per test method, so each test has its own server. Queued
     * responses are served in the order enqueue received them.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void appGlideLoadsUrlsThroughOkHttp() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The image is 3 by 2, so a bitmap width of 3 shows the PNG was decoded at the size passed
        // to submit(3, 2).
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        server.enqueue(new MockResponse().setBody(new Buffer().write(png.toByteArray())));
        String url = server.url("/photo.png").toString();
        // Glide's future may only be waited on off the main thread.
        Bitmap bitmap = Executors.newSingleThreadExecutor().submit(() ->
                Glide.with(RuntimeEnvironment.getApplication()).asBitmap().load(url).submit(3, 2).get())
                .get(20, TimeUnit.SECONDS);
        assertEquals(3, bitmap.getWidth());
        // OkHttp's default User-Agent starts with "okhttp/", so this header tells which HTTP
        // client made the request.
        assertTrue(server.takeRequest().getHeader("User-Agent").startsWith("okhttp/"));
    }

    private Object fetch(String url) throws Exception {
        CompletableFuture<Object> result = new CompletableFuture<>();
        new OkHttpFetcher(new OkHttpClient(), new GlideUrl(url)).loadData(Priority.NORMAL, new DataFetcher.DataCallback<InputStream>() {
            public void onDataReady(InputStream data) {
                result.complete(data);
            }

            public void onLoadFailed(Exception e) {
                result.complete(e);
            }
        });
        // Waits up to 10 seconds for either callback; a fetch that never calls back fails the test
        // with a TimeoutException.
        return result.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void notFoundFailsWithItsStatus() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        // A 404 must reach onLoadFailed as Glide's HttpException carrying that status.
        assertEquals(404, ((HttpException) fetch(server.url("/gone").toString())).getStatusCode());
    }

    @Test
    public void webSocketUrlIsAskedOverHttp() throws Exception {
        server.enqueue(new MockResponse().setBody("ok"));
        // The test expects a ws: URL to go out as a plain HTTP GET with its path kept, the way
        // OkHttp's Request.Builder turns ws and wss strings into http and https.
        InputStream body = (InputStream) fetch(server.url("/ws").toString().replace("http:", "ws:"));
        assertEquals("ok", new String(body.readAllBytes()));
        assertEquals("/ws", server.takeRequest().getPath());
    }
}
