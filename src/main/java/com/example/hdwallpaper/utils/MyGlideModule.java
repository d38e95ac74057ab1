package com.example.hdwallpaper.utils;

import glide.AppGlideModule;

/**
 * Custom Glide module with empty body.
 */
public final class MyGlideModule extends AppGlideModule {
}
