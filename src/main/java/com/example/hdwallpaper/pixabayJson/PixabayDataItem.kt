package com.example.hdwallpaper.pixabayJson

/**
 * The Pixabay search reply. Field names match the JSON keys for deserialization.
 */
data class PixabayDataItem(
    val total: Int,
    val totalHits: Int,
    val hits: List<Hit>
)
