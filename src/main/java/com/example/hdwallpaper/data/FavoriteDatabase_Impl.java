package com.example.hdwallpaper.data;

import android.content.Context;
import android.database.Cursor;

import app.data.favorite.FavoriteDao;
import app.data.favorite.FavoriteDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import migration.AutoMigrationSpec;
import migration.Migration;

import observers.DatabaseConfiguration;
import observers.InvalidationTracker;
import observers.RoomOpenHelper;

import util.TableInfo;

public final class FavoriteDatabase_Impl extends FavoriteDatabase {
  /**
   * Volatile so the double-checked locking in favoriteDao publishes a fully built DAO to threads
   * that skip the lock.
   */
  public volatile FavoriteDao _favoriteDao;

  @Override
  public sqlite.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate receives 1 and two fixed strings besides its callbacks; the SQL in
    // createAllTables and the column map in onValidateSchema describe the same table, so any
    // change to one must be made to the other too.
    final RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(sqlite.SupportSQLiteDatabase db) {
        // The schema that onValidateSchema expects: eleven NOT NULL columns, imageId the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_table` (`imageId` TEXT NOT NULL, `imageUser` TEXT NOT NULL, "
                + "`imageDownloadCount` INTEGER NOT NULL, `imageWebsite` TEXT NOT NULL, `imageFull` TEXT NOT NULL, "
                + "`imageRaw` TEXT NOT NULL, `imageRegular` TEXT NOT NULL, `imageSmall` TEXT NOT NULL, "
                + "`imageWidth` INTEGER NOT NULL, `imageHeight` INTEGER NOT NULL, `imageCategoryName` TEXT NOT NULL, "
                + "PRIMARY KEY(`imageId`))");
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(sqlite.SupportSQLiteDatabase db) {
        // Expected shape: eleven NOT NULL columns with no defaults; imageId has primary key
        // position 1 and every other column 0.
        final HashMap<String, TableInfo.Column> _columnsFavoriteTable = new HashMap<String, TableInfo.Column>(11);
        _columnsFavoriteTable.put("imageId", new TableInfo.Column("imageId", "TEXT", true, 1, null, 1));
        _columnsFavoriteTable.put("imageUser", new TableInfo.Column("imageUser", "TEXT", true, 0, null, 1));
        _columnsFavoriteTable.put("imageDownloadCount", new TableInfo.Column("imageDownloadCount", "INTEGER", true, 0, null, 1));
        _columnsFavoriteTable.put("imageWebsite", new TableInfo.Column("imageWebsite", "TEXT", true, 0, null, 1));
        _columnsFavoriteTable.put("imageFull", new TableInfo.Column("imageFull", "TEXT", true, 0, null, 1));
        _columnsFavoriteTable.put("imageRaw", new TableInfo.Column("imageRaw", "TEXT", true, 0, null, 1));
        _columnsFavoriteTable.put("imageRegular", new TableInfo.Column("imageRegular", "TEXT", true, 0, null, 1));
        _columnsFavoriteTable.put("imageSmall", new TableInfo.Column("imageSmall", "TEXT", true, 0, null, 1));
        _columnsFavoriteTable.put("imageWidth", new TableInfo.Column("imageWidth", "INTEGER", true, 0, null, 1));
        _columnsFavoriteTable.put("imageHeight", new TableInfo.Column("imageHeight", "INTEGER", true, 0, null, 1));
        _columnsFavoriteTable.put("imageCategoryName", new TableInfo.Column("imageCategoryName", "TEXT", true, 0, null, 1));
        // Both sets are empty, so any foreign key on the live table, or any index made by a CREATE
        // INDEX statement, makes validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteTable = new TableInfo("favorite_table", _columnsFavoriteTable, _foreignKeysFavoriteTable, _indicesFavoriteTable);

        // Columns as they exist in the database
        final HashMap<String, TableInfo.Column> _columnsExisting = new HashMap<String, TableInfo.Column>();
        final Cursor _columnsCursor = db.query("PRAGMA table_info(`favorite_table`)");
        try {
          if (_columnsCursor.getColumnCount() > 0) {
            final int _nameIndex = _columnsCursor.getColumnIndex("name");
            final int _typeIndex = _columnsCursor.getColumnIndex("type");
            final int _notNullIndex = _columnsCursor.getColumnIndex("notnull");
            final int _pkIndex = _columnsCursor.getColumnIndex("pk");
            final int _defaultValueIndex = _columnsCursor.getColumnIndex("dflt_value");
            while (_columnsCursor.moveToNext()) {
              final String _name = _columnsCursor.getString(_nameIndex);
              final String _type = _columnsCursor.getString(_typeIndex);
              // SQLite reports notnull as 0 or 1, so any non-zero value counts as NOT NULL.
              final boolean _notNull = _columnsCursor.getInt(_notNullIndex) != 0;
              final int _primaryKeyPosition = _columnsCursor.getInt(_pkIndex);
              final String _defaultValue = _columnsCursor.getString(_defaultValueIndex);
              _columnsExisting.put(_name, new TableInfo.Column(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
            }
          }
        } finally {
          _columnsCursor.close();
        }

        // Foreign keys as they exist in the database
        final HashSet<TableInfo.ForeignKey> _foreignKeysExisting = new HashSet<TableInfo.ForeignKey>();
        final Cursor _foreignKeysCursor = db.query("PRAGMA foreign_key_list(`favorite_table`)");
        try {
          final int _idIndex = _foreignKeysCursor.getColumnIndex("id");
          final int _seqIndex = _foreignKeysCursor.getColumnIndex("seq");
          final int _tableIndex = _foreignKeysCursor.getColumnIndex("table");
          final int _onDeleteIndex = _foreignKeysCursor.getColumnIndex("on_delete");
          final int _onUpdateIndex = _foreignKeysCursor.getColumnIndex("on_update");
          // A key over several columns comes back as several rows sharing one id, which this list
          // holds as from/to pairs.
          final List<TableInfo.ForeignKeyWithSequence> _ordered = TableInfo.readForeignKeyFieldMappings(_foreignKeysCursor);
          final int _count = _foreignKeysCursor.getCount();
          for (int _i = 0; _i < _count; _i++) {
            _foreignKeysCursor.moveToPosition(_i);
            // Only the first row of each key carries the referenced table and actions
            if (_foreignKeysCursor.getInt(_seqIndex) == 0) {
              final int _id = _foreignKeysCursor.getInt(_idIndex);
              final ArrayList<String> _columnNames = new ArrayList<String>();
              final ArrayList<String> _referenceColumnNames = new ArrayList<String>();
              // Gathers every column pair of the current key id. For example, key id 0 with rows
              // at seq 0 (a to x) and seq 1 (b to y) becomes one ForeignKey with columns [a, b]
              // and references [x, y].
              for (TableInfo.ForeignKeyWithSequence _key : _ordered) {
                if (_key.id == _id) {
                  _columnNames.add(_key.from);
                  _referenceColumnNames.add(_key.to);
                }
              }
              _foreignKeysExisting.add(new TableInfo.ForeignKey(_foreignKeysCursor.getString(_tableIndex), _foreignKeysCursor.getString(_onDeleteIndex),
                      _foreignKeysCursor.getString(_onUpdateIndex), _columnNames, _referenceColumnNames));
            }
          }
        } finally {
          _foreignKeysCursor.close();
        }

        // Indices created by statements; null when they cannot all be read
        final Cursor _indicesCursor = db.query("PRAGMA index_list(`favorite_table`)");
        HashSet<TableInfo.Index> _indicesExisting;
        try {
          final int _nameIndex = _indicesCursor.getColumnIndex("name");
          final int _originIndex = _indicesCursor.getColumnIndex("origin");
          final int _uniqueIndex = _indicesCursor.getColumnIndex("unique");
          if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
            _indicesExisting = new HashSet<TableInfo.Index>();
            while (_indicesCursor.moveToNext()) {
              // Origin "c" marks an index made by CREATE INDEX; the automatic primary key index on
              // imageId has a different origin and is skipped, which is why the expected set can
              // be empty.
              if (!"c".equals(_indicesCursor.getString(_originIndex))) {
                continue;
              }
              final TableInfo.Index _index = TableInfo.readIndex(db, _indicesCursor.getString(_nameIndex),
                      _indicesCursor.getInt(_uniqueIndex) == 1);
              // A single unreadable index discards the whole set, not just that entry.
              if (_index == null) {
                _indicesExisting = null;
                break;
              }
              _indicesExisting.add(_index);
            }
          } else {
            _indicesExisting = null;
          }
        } finally {
          _indicesCursor.close();
        }

        final TableInfo _existingFavoriteTable = new TableInfo("favorite_table", _columnsExisting, _foreignKeysExisting, _indicesExisting);
        // Table name, columns, foreign keys and indices are compared together; on mismatch the
        // message prints both descriptions so the differing part can be seen.
        if (!_infoFavoriteTable.equals(_existingFavoriteTable)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_table(com.example.hdwallpaper.model.Item).\n"
                  + " Expected:\n" + _infoFavoriteTable + "\n"
                  + " Found:\n" + _existingFavoriteTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cd6b93180f6108c92ae4401666825131", "40cb30b696d8bd1ad0c69ab24fc6af6a");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The context is checked only after the delegate is built, but before any helper is opened.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The configured factory must be the framework one
    final framework.FrameworkSQLiteOpenHelperFactory _factory = (framework.FrameworkSQLiteOpenHelperFactory) configuration.sqliteOpenHelperFactory;
    return new framework.FrameworkSQLiteOpenHelper(_context, _name, openCallback, false);
  }

  /**
   * Change tracking covers only favorite_table, with no shadow tables and no views mapped to
   * tables.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorite_table");
  }

  /**
   * No automatic migrations are declared, so this list is empty and no specs are required below.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.<Migration>asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  /**
   * FavoriteDao is registered with an empty list, meaning it needs no type converters.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FavoriteDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public FavoriteDao favoriteDao() {
    // Fast path: once the DAO is built, reads skip the lock entirely.
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads that both saw null do not each build a
        // DAO.
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
        return _favoriteDao;
      }
    }
  }
}
