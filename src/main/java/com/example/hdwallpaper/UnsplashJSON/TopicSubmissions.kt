package com.example.hdwallpaper.UnsplashJSON

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys hold dashes, so they are named here. A photo submitted to neither topic has
 * neither key, so both stay nullable.
 */
data class TopicSubmissions(
    @SerializedName("covid-19")
    val covid19: Covid19?,
    @SerializedName("current-events")
    val currentEvents: CurrentEvents?
)
