/*
 * Immutable value holder for four string fields, compared and copied by value.
 */
package com.example.hdwallpaper.UnsplashJSON

data class Links(
    val download: String,
    val download_location: String,
    val html: String,
    val self: String
)
