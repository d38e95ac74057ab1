/*
 * Implements the favorites store on a single favorite_table: writes go through prepared statements
 * inside database transactions, and reads come back as a LiveData list. The constructor builds
 * three statement holders once, each with its own SQL. Each write method acquires a statement,
 * binds values and executes it. On failure it releases the statement; on success it clears the
 * holder's lock flag when the statement is the holder's shared one. getFavorites borrows a query
 * object from the PooledQuery pool and wraps a cursor-to-Item mapping in a Callable. It then
 * checks the table name and hands both to a TrackingLiveData.
 */
package app.data.favorite;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.example.hdwallpaper.model.Item;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import dbutil.CursorColumns;

import persistence.Database;
import persistence.DeletionAdapter;
import persistence.InsertionAdapter;
import persistence.LiveDataContainer;
import persistence.PooledQuery;
import persistence.SharedStatement;
import persistence.TableTracker;
import persistence.TrackingLiveData;

import sqlite.SqlStatement;

public final class FavoriteDao_Impl implements FavoriteDao {
    /**
     * All transactions in this class are opened on this database, and all three statement holders
     * and the LiveData query use it.
     */
    public final Database database;
    /**
     * Binds all eleven Item columns into an INSERT OR REPLACE, so an insert that conflicts with an
     * existing row's unique key replaces that row instead of failing.
     */
    public final InsertionAdapter<Item> insertAdapter;
    /**
     * Deletes by imageId only; the other Item fields play no part in which row is removed.
     */
    public final DeletionAdapter<Item> deleteAdapter;
    /**
     * Statement with no placeholders that empties the whole table.
     */
    public final SharedStatement deleteAllStatement;

    public FavoriteDao_Impl(Database database) {
        this.database = database;
        this.insertAdapter = new InsertionAdapter(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `favorite_table` (`imageId`,`imageUser`,`imageDownloadCount`,`imageWebsite`,`imageFull`,`imageRaw`,`imageRegular`,`imageSmall`,`imageWidth`,`imageHeight`,`imageCategoryName`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SqlStatement statement, Object entity) {
                Item item = (Item) entity;
                if (item.getImageId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, item.getImageId());
                }
                if (item.getImageUser() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, item.getImageUser());
                }
                statement.bindLong(3, item.getImageDownloadCount());
                if (item.getImageWebsite() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, item.getImageWebsite());
                }
                if (item.getImageFull() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, item.getImageFull());
                }
                if (item.getImageRaw() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, item.getImageRaw());
                }
                if (item.getImageRegular() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, item.getImageRegular());
                }
                if (item.getImageSmall() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, item.getImageSmall());
                }
                statement.bindLong(9, item.getImageWidth());
                statement.bindLong(10, item.getImageHeight());
                if (item.getImageCategoryName() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, item.getImageCategoryName());
                }
            }
        };
        this.deleteAdapter = new DeletionAdapter<Item>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `favorite_table` WHERE `imageId` = ?";
            }
        };
        this.deleteAllStatement = new SharedStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM favorite_table";
            }
        };
    }

    @Override
    public void delete(Item item) {
        // These checks run before beginTransaction and outside the try, so if one throws, no
        // transaction is left open.
        this.database.assertNotSuspendingTransaction();
        Database db = this.database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            DeletionAdapter<Item> adapter = this.deleteAdapter;
            SqlStatement statement = adapter.acquire();
            // Bind the key and run the delete; the statement is released on failure.
            try {
                // A null imageId binds NULL, and because `imageId = NULL` is never true in SQL,
                // such a call removes no rows.
                if (item.getImageId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, item.getImageId());
                }
                statement.executeUpdateDelete();
            } catch (Throwable e) {
                adapter.release(statement);
                throw e;
            }
            // On success the statement is not released; the lock flag is reset to false only when
            // this is the adapter's shared statement instance.
            if (statement == adapter.statement) {
                adapter.lock.set(false);
            }
            // This line is only reached when the delete did not throw, while endTransaction in the
            // finally block runs on every path.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<Item>> getFavorites() {
        // Reuse a pooled query object when one is free, else create a new one.
        TreeMap<Integer, PooledQuery> pool = PooledQuery.pool;
        PooledQuery pooled = null;
        synchronized (pool) {
            // ceilingEntry(0) takes the entry with the smallest key at or above 0. It is removed
            // from the pool inside the lock, so no other caller can take the same object.
            Map.Entry<Integer, PooledQuery> entry = pool.ceilingEntry(0);
            if (entry != null) {
                pool.remove(entry.getKey());
                pooled = entry.getValue();
                pooled.sql = "SELECT * FROM favorite_table ORDER BY imageId ASC";
                pooled.argCount = 0;
            }
        }
        if (pooled == null) {
            // When nothing suitable is pooled, a new object is created with 0. An argCount of 0
            // matches the SQL, which has no placeholders.
            pooled = new PooledQuery(0);
            pooled.sql = "SELECT * FROM favorite_table ORDER BY imageId ASC";
            pooled.argCount = 0;
        }
        final PooledQuery query = pooled;
        TableTracker tracker = this.database.tableTracker;
        String[] tableNames = {"favorite_table"};
        Callable<List<Item>> computation = new Callable<List<Item>>() {
            @Override // java.util.concurrent.Callable
            public List<Item> call() {
                Cursor cursor = FavoriteDao_Impl.this.database.query(query, null);
                try {
                    // Columns are found by name rather than position, so the mapping does not
                    // depend on the table's column order.
                    int idIndex = CursorColumns.indexOf(cursor, "imageId");
                    int userIndex = CursorColumns.indexOf(cursor, "imageUser");
                    int downloadCountIndex = CursorColumns.indexOf(cursor, "imageDownloadCount");
                    int websiteIndex = CursorColumns.indexOf(cursor, "imageWebsite");
                    int fullIndex = CursorColumns.indexOf(cursor, "imageFull");
                    int rawIndex = CursorColumns.indexOf(cursor, "imageRaw");
                    int regularIndex = CursorColumns.indexOf(cursor, "imageRegular");
                    int smallIndex = CursorColumns.indexOf(cursor, "imageSmall");
                    int widthIndex = CursorColumns.indexOf(cursor, "imageWidth");
                    int heightIndex = CursorColumns.indexOf(cursor, "imageHeight");
                    int categoryNameIndex = CursorColumns.indexOf(cursor, "imageCategoryName");
                    // The list is presized to the row count, so an empty table gives an empty list
                    // rather than null.
                    ArrayList items = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Each string column maps SQL NULL to Java null, while the three int
                        // columns are read with getInt with no null check.
                        String imageId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String imageUser = cursor.isNull(userIndex) ? null : cursor.getString(userIndex);
                        int downloadCount = cursor.getInt(downloadCountIndex);
                        String website = cursor.isNull(websiteIndex) ? null : cursor.getString(websiteIndex);
                        String full = cursor.isNull(fullIndex) ? null : cursor.getString(fullIndex);
                        String raw = cursor.isNull(rawIndex) ? null : cursor.getString(rawIndex);
                        String regular = cursor.isNull(regularIndex) ? null : cursor.getString(regularIndex);
                        String small = cursor.isNull(smallIndex) ? null : cursor.getString(smallIndex);
                        items.add(new Item(imageId, imageUser, downloadCount, website, full, raw, regular, small, cursor.getInt(widthIndex), cursor.getInt(heightIndex), cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex)));
                    }
                    return items;
                } finally {
                    // The cursor is closed on every path, including when building an Item throws.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Return the query object to the pool and trim the pool when it grows too large.
                TreeMap<Integer, PooledQuery> queryPool = PooledQuery.pool;
                synchronized (queryPool) {
                    // The pool is keyed by capacity, so returning an object whose capacity already
                    // has an entry replaces that entry.
                    queryPool.put(query.capacity, query);
                    // Trimming starts above 15 entries and cuts the pool back to 10 by dropping
                    // the largest keys first. With 16 entries, 16 - 10 = 6 are removed through the
                    // descending iterator, leaving the 10 smallest.
                    if (queryPool.size() > 15) {
                        int toRemove = queryPool.size() - 10;
                        Iterator<Integer> iterator = queryPool.descendingKeySet().iterator();
                        while (toRemove-- > 0) {
                            iterator.next();
                            iterator.remove();
                        }
                    }
                }
            }
        };
        LiveDataContainer container = tracker.liveDataContainer;
        // Each resolved name must be a known table, compared in lower case with Locale.US. An
        // unknown name throws IllegalArgumentException before any LiveData is built.
        String[] resolvedNames = tracker.resolveTableNames(tableNames);
        for (String name : resolvedNames) {
            if (!tracker.tableIds.containsKey(name.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException(Intrinsics.stringPlus("There is no table with name ", name));
            }
        }
        // The LiveData holds the Callable and the resolved table names, and is built from the
        // container's database field, not this.database.
        return new TrackingLiveData<>(container.database, container, false, computation, resolvedNames);
    }

    @Override
    public long insert(Item item) {
        // Follows the same order as delete: checks first, then a transaction around acquire, bind
        // and execute. The id from executeInsert is returned only after the transaction is marked
        // successful.
        this.database.assertNotSuspendingTransaction();
        Database db = this.database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            InsertionAdapter<Item> adapter = this.insertAdapter;
            SqlStatement statement = adapter.acquire();
            long id;
            // Bind the entity and insert it; the statement is released on failure.
            try {
                adapter.bind(statement, item);
                id = statement.executeInsert();
            } catch (Throwable e) {
                adapter.release(statement);
                throw e;
            }
            if (statement == adapter.statement) {
                adapter.lock.set(false);
            }
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        SqlStatement statement = this.deleteAllStatement.acquire();
        Database db = this.database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            // Removes every row in one statement; when the table is already empty it simply
            // affects no rows.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } catch (Throwable e) {
            this.database.endTransaction();
            this.deleteAllStatement.release(statement);
            throw e;
        }
        this.database.endTransaction();
        SharedStatement shared = this.deleteAllStatement;
        if (statement == shared.statement) {
            shared.lock.set(false);
        }
    }
}
