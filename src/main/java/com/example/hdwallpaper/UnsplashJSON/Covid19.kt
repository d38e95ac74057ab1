/*
 * Immutable value holder for the approved_on and status strings, compared by value.
 */
package com.example.hdwallpaper.UnsplashJSON

data class Covid19(
    val approved_on: String,
    val status: String
)
