/*
 * Makes Glide fetch every GlideUrl through the given OkHttp call factory. Glide asks the Factory
 * for a loader, and the loader accepts each URL. For each load, the loader pairs the URL, which
 * serves as the cache key, with an OkHttpFetcher that makes the request.
 */
package app.network;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;

/**
 * Glide model loader that loads every GlideUrl through an OkHttpFetcher on the given client.
 */
public final class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    public final Call.Factory client;

    public OkHttpUrlLoader(Call.Factory client) {
        this.client = client;
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        return new LoadData<>(model, new OkHttpFetcher(client, model));
    }

    @Override
    public boolean handles(GlideUrl model) {
        // Accepts every GlideUrl, whatever its host or scheme.
        return true;
    }

    /** Builds the loader that MyGlideModule registers for GlideUrl. */
    public static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        public final Call.Factory client;

        public Factory(Call.Factory client) {
            this.client = client;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Every loader built here shares the one client that was passed to the factory.
            return new OkHttpUrlLoader(client);
        }

        /**
         * Nothing to release: the factory holds only a reference to the client.
         */
        @Override
        public void teardown() {
        }
    }
}
