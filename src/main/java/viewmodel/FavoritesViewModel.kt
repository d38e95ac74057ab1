/*
 * Opens the favorites database, builds a FavoritesSource over its DAO, and exposes that source's
 * items as LiveData for screens to observe.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.data.favorite.FavoritesSource
import com.example.hdwallpaper.data.FavoriteDatabase
import com.example.hdwallpaper.model.Item

class FavoritesViewModel(application: Application) : AndroidViewModel(application) {
    val favoritesSource: FavoritesSource
    val favorites: LiveData<List<Item>>

    /**
     * The source must be assigned before favorites, because favorites reads its items from it.
     */
    init {
        val database = FavoriteDatabase.getInstance(application)
        val dao = database.favoriteDao()
        favoritesSource = FavoritesSource(dao)
        favorites = favoritesSource.items
    }
}
