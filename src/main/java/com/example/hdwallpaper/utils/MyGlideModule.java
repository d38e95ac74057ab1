package com.example.hdwallpaper.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import app.network.ApiClient;
import app.network.OkHttpUrlLoader;

/**
 * Custom Glide module: the app's Glide loads URLs through OkHttp with the app's client.
 */
@GlideModule
public final class MyGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(ApiClient.okHttpClient));
    }
}
