/*
 * Reads and writes Subscript rows: insert-or-replace, delete and update by id, a bulk enable
 * toggle, and three queries that turn cursor rows into Subscript objects. Each write opens its own
 * transaction on the shared RoomDatabase and marks it successful only after the statement runs, so
 * an exception rolls it back. Each query takes a pooled RoomSQLiteQuery, finds columns by name,
 * builds objects field by field, and closes the cursor and releases the statement in finally. The
 * boolean enable is stored as 1 or 0, and an id of 0 is turned into NULL on insert so SQLite
 * assigns a new id.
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

import com.mh.adblock.database.entity.Subscript;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubscriptDao_Impl implements SubscriptDao {
  // The database every adapter and query in this DAO runs against and opens transactions on.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every save call.
  private final EntityInsertionAdapter<Subscript> __insertionAdapterOfSubscript;

  private final EntityDeletionOrUpdateAdapter<Subscript> __deletionAdapterOfSubscript;

  private final EntityDeletionOrUpdateAdapter<Subscript> __updateAdapterOfSubscript;

  // One compiled statement shared across calls; it must be acquired before binding and released
  // after use so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllByEnable;

  public SubscriptDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubscript = new EntityInsertionAdapter<Subscript>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new Subscript with id 0 gets the next
        // autoincrement id. A nonzero id that already exists makes OR REPLACE delete the old row
        // and insert this one.
        return "INSERT OR REPLACE INTO `Subscript` (`createTime`,`lastUpdateTime`,`url`,`name`,`desc`,`enable`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Subscript value) {
        // Bind indexes 1 to 7 follow the column order in createQuery above; changing one side
        // without the other stores fields in the wrong columns.
        stmt.bindLong(1, value.getCreateTime());
        stmt.bindLong(2, value.getLastUpdateTime());
        // url, name and desc are nullable TEXT columns, so a null field is bound as SQL NULL
        // instead of calling bindString.
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDesc());
        }
        final int _tmp;
        // enable is an INTEGER NOT NULL column, so true is stored as 1 and false as 0.
        _tmp = value.getEnable() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // The raw id is bound here, and nullif in the SQL maps 0 to NULL.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__deletionAdapterOfSubscript = new EntityDeletionOrUpdateAdapter<Subscript>(__db) {
      @Override
      public String createQuery() {
        // Matches only on the primary key; the other fields of the passed object play no part.
        return "DELETE FROM `Subscript` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Subscript value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSubscript = new EntityDeletionOrUpdateAdapter<Subscript>(__db) {
      @Override
      public String createQuery() {
        // The WHERE id and the SET id receive the same value, so the id never changes; OR REPLACE
        // resolves any unique conflict by replacing the other row.
        return "UPDATE OR REPLACE `Subscript` SET `createTime` = ?,`lastUpdateTime` = ?,`url` = ?,`name` = ?,`desc` = ?,`enable` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Subscript value) {
        stmt.bindLong(1, value.getCreateTime());
        stmt.bindLong(2, value.getLastUpdateTime());
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDesc());
        }
        final int _tmp;
        _tmp = value.getEnable() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getId());
        // Parameter 8 is the WHERE key; an id with no row in the table updates nothing.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfUpdateAllByEnable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every subscription row gets the same enable value.
        final String _query = "update subscript set enable = ?";
        return _query;
      }
    };
  }

  @Override
  public long save(final Subscript subscript) {
    // A Room check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the stored row; for an id of 0 this is the new id SQLite assigned.
      final long _result = __insertionAdapterOfSubscript.insertAndReturnId(subscript);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Subscript subscript) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A Subscript whose id is not in the table deletes nothing, and no error is raised.
      __deletionAdapterOfSubscript.handle(subscript);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Subscript subscript) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSubscript.handle(subscript);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllSubscript(final List<Subscript> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every list item is updated in one transaction, so all updates commit or none do; an empty
      // list commits nothing.
      __updateAdapterOfSubscript.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllByEnable(final boolean enable) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts and released in finally even if the
    // update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllByEnable.acquire();
    int _argIndex = 1;
    final int _tmp = enable ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      // The count of changed rows is returned but not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllByEnable.release(_stmt);
    }
  }

  @Override
  public Subscript findByUrl(final String url) {
    // LIMIT 1 returns the first matching row only. A null url is bound as NULL, and in SQL url =
    // NULL matches no row, so the result is null.
    final String _sql = "SELECT * FROM subscript where url = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query directly with no cancellation signal; the cursor is read and closed within
    // this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name, so SELECT * column order does not matter; a missing
      // column throws.
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Subscript _result;
      // With no row the method returns null rather than an empty Subscript.
      if(_cursor.moveToFirst()) {
        _result = new Subscript();
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final long _tmpLastUpdateTime;
        _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        _result.setLastUpdateTime(_tmpLastUpdateTime);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _result.setDesc(_tmpDesc);
        final boolean _tmpEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnable);
        // Any nonzero stored value reads back as true.
        _tmpEnable = _tmp != 0;
        _result.setEnable(_tmpEnable);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the normal path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Subscript> findByEnable(final boolean enable) {
    // The boolean argument is bound as 1 or 0 to match how enable is stored.
    final String _sql = "SELECT * FROM subscript where enable = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = enable ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Capacity is the cursor's row count, so the list never needs to grow.
      final List<Subscript> _result = new ArrayList<Subscript>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Subscript _item;
        _item = new Subscript();
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpLastUpdateTime;
        _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        _item.setLastUpdateTime(_tmpLastUpdateTime);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _item.setDesc(_tmpDesc);
        final boolean _tmpEnable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp_1 != 0;
        _item.setEnable(_tmpEnable);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // Returns an empty list, never null, when no row matches.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Subscript> findAll() {
    final String _sql = "SELECT * FROM subscript";
    // Zero bind arguments, since this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<Subscript> _result = new ArrayList<Subscript>(_cursor.getCount());
      // moveToNext starts before the first row, so every row is visited and an empty table gives
      // an empty list.
      while(_cursor.moveToNext()) {
        final Subscript _item;
        _item = new Subscript();
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpLastUpdateTime;
        _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        _item.setLastUpdateTime(_tmpLastUpdateTime);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _item.setDesc(_tmpDesc);
        final boolean _tmpEnable;
        final int _tmp;
        // Same 1/0 to boolean conversion as the other queries: any nonzero value is true.
        _tmp = _cursor.getInt(_cursorIndexOfEnable);
        _tmpEnable = _tmp != 0;
        _item.setEnable(_tmpEnable);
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
}
