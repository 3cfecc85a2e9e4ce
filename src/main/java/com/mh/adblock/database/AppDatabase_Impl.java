/*
 * Creates and checks the SQLite schema for three tables (TUser, Filter, Subscript) and hands out
 * one DAO per type. createOpenHelper wraps a RoomOpenHelper delegate at schema version 1 in the
 * configured open-helper factory, so table creation, destructive drops, open callbacks and schema
 * validation all run through that delegate. createInvalidationTracker lists the same three tables
 * so change observers are notified about them. clearAllTables empties every table in one
 * transaction, then checkpoints and vacuums. The DAO getters share this database as their lock and
 * each builds its DAO at most once.
 */
package com.mh.adblock.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.mh.adblock.database.dao.FilterDao;
import com.mh.adblock.database.dao.FilterDao_Impl;
import com.mh.adblock.database.dao.SubscriptDao;
import com.mh.adblock.database.dao.SubscriptDao_Impl;
import com.mh.adblock.database.dao.UserDao;
import com.mh.adblock.database.dao.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO; volatile so the unlocked read in userDao() sees a fully constructed object
  // published by another thread.
  private volatile UserDao _userDao;

  private volatile FilterDao _filterDao;

  private volatile SubscriptDao _subscriptDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. The two hash arguments after the delegate must equal the value
    // written into room_master_table by createAllTables, since RoomOpenHelper compares them with
    // the stored hash when the database is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL flags here must match the maps in onValidateSchema, or
        // validation reports a mismatch on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TUser` (`age` INTEGER NOT NULL, `userName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Filter` (`filter` TEXT, `desc` TEXT, `enable` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Subscript` (`createTime` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `url` TEXT, `name` TEXT, `desc` TEXT, `enable` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A single fixed row with id 42; INSERT OR REPLACE keeps it one row even if this runs
        // again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7229f59bb288831762cb8982f6205ef3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops all three tables, then tells each registered callback the data was destroyed.
        _db.execSQL("DROP TABLE IF EXISTS `TUser`");
        _db.execSQL("DROP TABLE IF EXISTS `Filter`");
        _db.execSQL("DROP TABLE IF EXISTS `Subscript`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before the invalidation tracker is set up, and user
        // callbacks run last so they see a fully initialised database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each entry maps a column name to its expected type, NOT NULL flag and primary-key
        // position; for example id is INTEGER, NOT NULL, key position 1, while userName is TEXT,
        // nullable, position 0.
        final HashMap<String, TableInfo.Column> _columnsTUser = new HashMap<String, TableInfo.Column>(3);
        _columnsTUser.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Tables are checked in the order TUser, Filter, Subscript, and the first mismatch is
        // returned at once without checking the rest.
        final RoomOpenHelper.ValidationResult _resultTUser = validate(_db, "TUser", _columnsTUser);
        if (_resultTUser != null) {
          return _resultTUser;
        }
        final HashMap<String, TableInfo.Column> _columnsFilter = new HashMap<String, TableInfo.Column>(5);
        _columnsFilter.put("filter", new TableInfo.Column("filter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final RoomOpenHelper.ValidationResult _resultFilter = validate(_db, "Filter", _columnsFilter);
        if (_resultFilter != null) {
          return _resultFilter;
        }
        final HashMap<String, TableInfo.Column> _columnsSubscript = new HashMap<String, TableInfo.Column>(7);
        _columnsSubscript.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscript.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscript.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscript.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscript.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscript.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscript.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final RoomOpenHelper.ValidationResult _resultSubscript = validate(_db, "Subscript", _columnsSubscript);
        if (_resultSubscript != null) {
          return _resultSubscript;
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      /**
       * Null when the table on disk has the expected columns, else the failed result.
       */
      private RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase _db, String _table,
          HashMap<String, TableInfo.Column> _columns) {
        // The expected table has empty foreign-key and index sets and is compared with what
        // TableInfo.read finds on disk.
        final TableInfo _info = new TableInfo(_table, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(_db, _table);
        if (! _info.equals(_existing)) {
          // For a bad Filter table the message begins
          // "Filter(com.mh.adblock.database.entity.Filter)." followed by the expected and found
          // table descriptions.
          return new RoomOpenHelper.ValidationResult(false, _table + "(com.mh.adblock.database.entity." + _table + ").\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return null;
      }
    }, "7229f59bb288831762cb8982f6205ef3", "7229f59bb288831762cb8982f6205ef3");
    // The delegate's callback is attached to a helper configured with the database name from the
    // Room configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty shadow-table and view maps: the tracker watches only the three named tables directly.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TUser","Filter","Subscript");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together; if one fails, endTransaction rolls them all back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TUser`");
      _db.execSQL("DELETE FROM `Filter`");
      _db.execSQL("DELETE FROM `Subscript`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally even after a failed delete; the checkpoint moves WAL contents into the
      // main file and its cursor is closed straight away.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Fast path with no lock; the synchronized block below re-checks so at most one UserDao_Impl
    // is created.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public FilterDao filterDao() {
    // Same double-checked pattern as userDao, locking on the same database object.
    if (_filterDao != null) {
      return _filterDao;
    } else {
      synchronized(this) {
        if(_filterDao == null) {
          _filterDao = new FilterDao_Impl(this);
        }
        return _filterDao;
      }
    }
  }

  @Override
  public SubscriptDao subscriptDao() {
    // Same double-checked pattern; the DAO gets this database so its statements run against the
    // shared connection.
    if (_subscriptDao != null) {
      return _subscriptDao;
    } else {
      synchronized(this) {
        if(_subscriptDao == null) {
          _subscriptDao = new SubscriptDao_Impl(this);
        }
        return _subscriptDao;
      }
    }
  }
}
