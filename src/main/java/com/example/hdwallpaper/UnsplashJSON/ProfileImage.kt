/*
 * Immutable value holder for the three string fields large, medium and small.
 */
package com.example.hdwallpaper.UnsplashJSON

data class ProfileImage(
    val large: String,
    val medium: String,
    val small: String
)
