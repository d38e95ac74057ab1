package com.example.hdwallpaper.pixabayJson

/**
 * The Pixabay search reply. Field names match the JSON keys for deserialization.
 */
data class PixabayDataItem(
    val hits: List<Hit>
)
