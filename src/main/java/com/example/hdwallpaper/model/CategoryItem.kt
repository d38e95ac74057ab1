package com.example.hdwallpaper.model

/**
 * A category of the category list with its bundled drawable id.
 */
data class CategoryItem(
    val categoryName: String,
    val categoryImage: Int
)
