/*
 * Implements FilterDao on Room's RoomDatabase: each write binds a Filter's fields into a prepared
 * statement and runs it inside its own transaction, and each read runs a query, maps every cursor
 * row into a new Filter, and closes the cursor and releases the query in finally. The enable flag
 * is stored as 1 or 0 and read back as nonzero-is-true. The adapters and the shared statement are
 * built once in the constructor and reused by later calls.
 */
package com.mh.adblock.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mh.adblock.database.entity.Filter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FilterDao_Impl implements FilterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Filter> __insertionAdapterOfFilter;

  private final EntityDeletionOrUpdateAdapter<Filter> __deletionAdapterOfFilter;

  private final EntityDeletionOrUpdateAdapter<Filter> __updateAdapterOfFilter;

  // Reusable statement for updateAllByEnable; it must be acquired and released around each use so
  // later calls can get it again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllByEnable;

  public FilterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFilter = new EntityInsertionAdapter<Filter>(__db) {
      @Override
      public String createQuery() {
        // nullif sends an id of 0 as NULL instead of 0, so a Filter still holding the default id
        // is not stored under key 0; OR REPLACE means a clash on the id or another unique key
        // replaces the existing row instead of failing.
        return "INSERT OR REPLACE INTO `Filter` (`filter`,`desc`,`enable`,`createTime`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Filter value) {
        if (value.getFilter() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFilter());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDesc());
        }
        final int _tmp;
        // Booleans go in as integers: true is 1, false is 0.
        _tmp = value.getEnable() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getCreateTime());
        stmt.bindLong(5, value.getId());
      }
    };
    this.__deletionAdapterOfFilter = new EntityDeletionOrUpdateAdapter<Filter>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Filter` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Filter value) {
        // Only the id is bound, so the other fields of the passed Filter do not affect which row
        // is deleted.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFilter = new EntityDeletionOrUpdateAdapter<Filter>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched, so the row is found by the Filter's id and keeps it; OR
        // REPLACE deletes any other row the new values would clash with on a unique key.
        return "UPDATE OR REPLACE `Filter` SET `filter` = ?,`desc` = ?,`enable` = ?,`createTime` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Filter value) {
        if (value.getFilter() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFilter());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDesc());
        }
        final int _tmp;
        _tmp = value.getEnable() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getCreateTime());
        stmt.bindLong(5, value.getId());
        // The sixth placeholder is the WHERE id; a Filter whose id matches no row updates nothing.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfUpdateAllByEnable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row gets the given enable value.
        final String _query = "update `Filter` set enable=?";
        return _query;
      }
    };
  }

  @Override
  public long save(final Filter filter) {
    // Room's check that this blocking call is not made inside a suspending transaction; it runs
    // before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite reports for the inserted row.
      final long _result = __insertionAdapterOfFilter.insertAndReturnId(filter);
      // Only a successful insert marks the transaction; if the insert throws, endTransaction in
      // finally rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Filter filter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFilter.handle(filter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Filter filter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFilter.handle(filter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllFilter(final List<Filter> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All Filters are updated in one transaction: if any update throws, none of them are kept.
      __updateAdapterOfFilter.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllByEnable(final boolean enable) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts; releasing it in finally, after
    // endTransaction, returns it even when executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllByEnable.acquire();
    int _argIndex = 1;
    final int _tmp = enable ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllByEnable.release(_stmt);
    }
  }

  @Override
  public List<Filter> findAll() {
    // Rows come back in ascending id order; an empty table gives an empty list, never null.
    final String _sql = "select * from `Filter` order by id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once per query; a missing column throws before any row is
      // read.
      final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized from the row count, so the list does not grow while filling.
      final List<Filter> _result = new ArrayList<Filter>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Filter _item;
        _item = new Filter();
        final String _tmpFilter;
        _tmpFilter = _cursor.getString(_cursorIndexOfFilter);
        _item.setFilter(_tmpFilter);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _item.setDesc(_tmpDesc);
        final boolean _tmpEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnable);
        // Any nonzero stored value reads as true, so 0 is false and 1 or 2 is true.
        _tmpEnable = _tmp != 0;
        _item.setEnable(_tmpEnable);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Filter> findByEnable(final boolean enable) {
    final String _sql = "select * from `Filter` where enable=? order by id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = enable ? 1 : 0;
    // The flag is bound as 1 or 0 and compared exactly, so a row storing 2 reads as true in
    // findAll but is not returned by findByEnable(true).
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<Filter> _result = new ArrayList<Filter>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Filter _item;
        _item = new Filter();
        final String _tmpFilter;
        _tmpFilter = _cursor.getString(_cursorIndexOfFilter);
        _item.setFilter(_tmpFilter);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _item.setDesc(_tmpDesc);
        final boolean _tmpEnable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_1 != 0;
        _item.setEnable(_tmpEnable);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally keeps both from leaking when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Filter findByFilter(final String filter) {
    // Because of limit 1, if several rows share the filter text, only the first one the database
    // returns is mapped.
    final String _sql = "select * from `Filter` where filter=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and filter=NULL is never true in SQL, so findByFilter(null)
    // always returns null.
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Filter _result;
      if(_cursor.moveToFirst()) {
        _result = new Filter();
        final String _tmpFilter;
        _tmpFilter = _cursor.getString(_cursorIndexOfFilter);
        _result.setFilter(_tmpFilter);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _result.setDesc(_tmpDesc);
        final boolean _tmpEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp != 0;
        _result.setEnable(_tmpEnable);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        // No matching row yields null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
