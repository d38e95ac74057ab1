/*
 * The photographer of an Unsplash photo, with profile links and a profile image.
 */
package com.example.hdwallpaper.UnsplashJSON

data class User(
    val username: String,
    val links: LinksX,
    val profile_image: ProfileImage
)
