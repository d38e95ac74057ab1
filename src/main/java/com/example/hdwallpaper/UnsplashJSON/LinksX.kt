/*
 * Immutable value holder for seven string fields, compared and copied by value.
 */
package com.example.hdwallpaper.UnsplashJSON

data class LinksX(
    val followers: String,
    val following: String,
    val html: String,
    val likes: String,
    val photos: String,
    val portfolio: String,
    val self: String
)
