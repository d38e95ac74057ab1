package app.data.favorite

import androidx.lifecycle.LiveData
import com.example.hdwallpaper.model.Item

/**
 * The favourites as the view model sees them: the DAO's live list, and the writes the coroutine
 * blocks make (each must run off the main thread).
 */
class FavoritesSource(private val dao: FavoriteDao) {
    /**
     * The DAO's own LiveData, not a copy; each write below goes straight to the DAO.
     */
    val items: LiveData<List<Item>> = dao.favorites

    fun add(item: Item) {
        dao.insert(item)
    }

    fun remove(item: Item) = dao.delete(item)

    fun deleteAll() = dao.deleteAll()
}
