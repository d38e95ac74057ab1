package com.example.hdwallpaper.UnsplashJSON

/**
 * A page of the Unsplash search reply. Field names match the JSON keys, so they stay snake_case.
 */
data class UnsplashDataItem(
    val results: List<Result>
)
