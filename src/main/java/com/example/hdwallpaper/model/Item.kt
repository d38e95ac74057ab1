package com.example.hdwallpaper.model

/**
 * One photo as the screens and favorite_table hold it; the counts and sizes are numbers.
 */
data class Item(
    val imageId: String,
    val imageUser: String,
    val imageDownloadCount: Int,
    val imageWebsite: String,
    val imageFull: String,
    val imageRaw: String,
    val imageRegular: String,
    val imageSmall: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val imageCategoryName: String
)
