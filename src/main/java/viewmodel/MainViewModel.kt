/*
 * Loads Unsplash results for one category through the repository in viewModelScope and publishes
 * them in unsplashResults. Any exception publishes null instead.
 */
package viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.Repository
import app.suspension.ApiResult
import com.example.hdwallpaper.UnsplashJSON.UnsplashDataItem
import kotlinx.coroutines.launch

class MainViewModel(val repository: Repository) : ViewModel(){
    var unsplashResults = MutableLiveData<ApiResult<UnsplashDataItem>>()

    fun getCategoryFromUnsplash(category: String) {
        viewModelScope.launch {
            try {
                val response = repository.getCategory(category)
                unsplashResults.value = response
                // These logs run only after the result has been set, so they mark a call that
                // succeeded.
                Log.d("datasize", "Found call + $category")
                Log.d("APICALL", "Found")
            } catch (e: Exception){
                // postValue queues the null for the main thread, so observers see it after any
                // pending updates.
                unsplashResults.postValue(null)
            }
        }
    }

}
