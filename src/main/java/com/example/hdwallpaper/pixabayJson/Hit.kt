package com.example.hdwallpaper.pixabayJson

/**
 * One Pixabay photo. webformatURL is 640 px wide, largeImageURL 1280 px. Field names match the
 * JSON keys for deserialization.
 */
data class Hit(
    val id: Int,
    val pageURL: String,
    val previewURL: String,
    val webformatURL: String,
    val largeImageURL: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val likes: Int,
    val user: String
)
