package com.example.hdwallpaper.data;

import app.data.favorite.FavoriteDao;
import internal.DefaultConstructorMarker;
import observers.RoomDatabase;

/**
 * Abstract database for favorites. A single shared instance is kept in a volatile field, so writes
 * from one thread are visible to readers that take no lock.
 */
public abstract class FavoriteDatabase extends RoomDatabase {

    public static volatile FavoriteDatabase instance; // Singleton instance

    // Define Data Access Object (DAO)
    public abstract FavoriteDao getOpenHelper(); // Return FavoriteDao

    // Define companion object for singleton
    public static final Companion companion = new Companion(null);

    // Companion class for singleton pattern
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            // Empty constructor
        }
    }
}
