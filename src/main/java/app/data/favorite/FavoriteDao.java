/*
 * Declares the favorites store: an observable list of Items, plus insert, single-item delete and
 * clear-all operations.
 */
package app.data.favorite;

import androidx.lifecycle.LiveData;

import com.example.hdwallpaper.model.Item;

import java.util.List;

public interface FavoriteDao {
    LiveData<List<Item>> getFavorites();

    long insert(Item item);

    void deleteAll();

    void delete(Item item);

}
