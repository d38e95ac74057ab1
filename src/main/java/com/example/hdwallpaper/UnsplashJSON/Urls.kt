/*
 * The photo's image URLs at several sizes, one field per JSON key.
 */
package com.example.hdwallpaper.UnsplashJSON

data class Urls(
    val full: String,
    val raw: String,
    val regular: String,
    val small: String
)
