/*
 * Fetches wallpaper results for a category from two sources in coroutines tied to this ViewModel's
 * lifetime. Each source has its own LiveData. A failed request publishes null instead of an
 * ApiResult, so observers must handle null.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiClient
import app.repository.Repository
import app.suspension.ApiResult
import com.example.hdwallpaper.UnsplashJSON.UnsplashDataItem
import com.example.hdwallpaper.pixabayJson.PixabayDataItem
import kotlinx.coroutines.launch

class AllCollectionViewModel(val repository: Repository) : ViewModel() {
    var unsplashResults = MutableLiveData<ApiResult<UnsplashDataItem>>()
    var pixabayResults = MutableLiveData<ApiResult<PixabayDataItem>>()

    fun getCategoryFromPixabay(category: String) {
        viewModelScope.launch {
            try {
                // Pixabay is queried through ApiClient directly, while Unsplash goes through the
                // injected repository.
                val response = ApiClient.API_PIXABAY.getCategory(category)
                // Setting value here is allowed because viewModelScope resumes on the main thread
                // after the suspend call.
                pixabayResults.value = response
            } catch (e: Exception){
                pixabayResults.postValue(null)
            }
        }
    }

    fun getCategoryFromUnsplash(category: String) {
        viewModelScope.launch {
            try {
                val response = repository.getCategory(category)
                unsplashResults.value = response
            } catch (e: Exception){
                unsplashResults.postValue(null)
            }
        }
    }

}
