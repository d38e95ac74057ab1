package app.repository

import app.network.ApiClient
import app.suspension.ApiResult
import com.example.hdwallpaper.UnsplashJSON.UnsplashDataItem

/**
 * Wraps each Unsplash reply in an ApiResult; an HTTP error status gives no data.
 */
class Repository {

    // url is the whole Unsplash search request, as ResultObserver and the activities build it.
    suspend fun getCategory(url: String): ApiResult<UnsplashDataItem> =
        ApiResult(ApiClient.API_UNSPLASH.getCategory(url))
}
