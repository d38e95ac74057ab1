package com.example.hdwallpaper.data;

import android.content.Context;

import app.data.favorite.FavoriteDao;
import framework.FrameworkSQLiteOpenHelperFactory;
import kotlin.jvm.internal.DefaultConstructorMarker;
import observers.DatabaseConfiguration;
import observers.RoomDatabase;

/**
 * Abstract database for favorites. A single shared instance is kept in a volatile field, so writes
 * from one thread are visible to readers that take no lock.
 */
public abstract class FavoriteDatabase extends RoomDatabase {

    public static volatile FavoriteDatabase instance; // Singleton instance

    // Define Data Access Object (DAO)
    public abstract FavoriteDao favoriteDao(); // Return FavoriteDao

    // The shared database on the file favorite_database, built on first use
    public static synchronized FavoriteDatabase getInstance(Context context) {
        if (instance == null) {
            FavoriteDatabase database = new FavoriteDatabase_Impl();
            database.init(new DatabaseConfiguration(context.getApplicationContext(), "favorite_database",
                    new FrameworkSQLiteOpenHelperFactory()));
            instance = database;
        }
        return instance;
    }

    // Define companion object for singleton
    public static final Companion companion = new Companion(null);

    // Companion class for singleton pattern
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            // Empty constructor
        }
    }
}
