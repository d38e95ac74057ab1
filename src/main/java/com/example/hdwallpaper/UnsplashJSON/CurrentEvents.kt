/*
 * Immutable value holder for a single status string, compared by value.
 */
package com.example.hdwallpaper.UnsplashJSON

data class CurrentEvents(
    val status: String
)
