/*
 * Base class for the Robolectric screen tests. Before any test of a subclass runs, it starts one
 * photo server for the class and points the "photo.api.base" system property at that server's base
 * URL. After the tests it clears the property and stops the server. waitFor lets background work
 * finish by idling the main looper in a polling loop. photo builds the ItemViewActivity intent
 * used as input for the photo screen.
 */
package com.example.hdwallpaper.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import photoserver.PhotoServer;

/** The screens' tests share the stand-in photo server and a wait for background work. */
public abstract class ScreenTest {
    static PhotoServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = PhotoServer.start(0);
        // Tests that point this property elsewhere must restore it to this URL, or later tests in
        // the class lose the server.
        System.setProperty("photo.api.base", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // The property is cleared before the server stops, so nothing reads the URL of a stopped
        // server.
        System.clearProperty("photo.api.base");
        server.stop();
    }

    /** Runs the main looper until done holds, for at most 20 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // Idling runs every main-looper task posted so far, including results handed back by
            // background threads, before done is checked. The loop ends only when done is true or
            // when the assertion fails after 20 s.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            // This short pause gives background threads time to post their next results before the
            // looper is idled again.
            Thread.sleep(20);
        }
    }

    /** The extras ItemClickListener sends for a 4000 x 6000 photo of the given source. */
    static Intent photo(String source) {
        String base = server.baseUrl() + "/" + source + "/";
        boolean unsplash = source.equals("unsplash");
        // Unsplash photos use the id tr1-1 with separate full, raw, regular and small files. Other
        // sources use the id 1, reuse 1280.png for both full and raw, and set their website extra
        // to a photos page instead of the full URL.
        String[] urls = unsplash
                ? new String[]{base + "tr1-1/full.png", base + "tr1-1/raw.png", base + "tr1-1/regular.png", base + "tr1-1/small.png"}
                : new String[]{base + "1/1280.png", base + "1/1280.png", base + "1/640.png", base + "1/150.png"};
        // Every extra is a string, width and height included, so the receiving screen reads them
        // as text.
        return new Intent(RuntimeEnvironment.getApplication(), ItemViewActivity.class)
                .putExtra("imageId", unsplash ? "tr1-1" : "1").putExtra("imageUser", "anna_k")
                .putExtra("imageDownloadCount", "120").putExtra("imageWebsite", unsplash ? urls[0] : base + "photos/1")
                .putExtra("imageFull", urls[0]).putExtra("imageRaw", urls[1]).putExtra("imageRegular", urls[2])
                .putExtra("imageSmall", urls[3]).putExtra("imageWidth", "4000").putExtra("imageHeight", "6000")
                .putExtra("imageCategoryName", "Travel");
    }
}
