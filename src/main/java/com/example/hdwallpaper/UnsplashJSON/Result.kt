/*
 * One photo from an Unsplash search reply, as Gson fills it in.
 */
package com.example.hdwallpaper.UnsplashJSON

data class Result(
    val id: String,
    val width: Int,
    val height: Int,
    val likes: Int,
    val user: User,
    val urls: Urls,
    val links: Links,
    val topic_submissions: TopicSubmissions
)
