package com.example.hdwallpaper.model

/**
 * A home row: the category's name and the photos loaded for it.
 */
data class MainCategoryItem(
    val categoryName: String,
    val rvList: ArrayList<Item>
)
