/*
 * Stores, removes, updates and searches TUser rows (age, userName, id) in a Room database. The
 * constructor builds three reusable statement adapters, one each for insert, delete and update.
 * Each adapter's SQL and bind step use the same column order. save, delete and update each run one
 * adapter in its own transaction, which commits only if the statement does not throw. findByName
 * runs a pooled query and builds a new TUser from each cursor row.
 */
package com.mh.adblock.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mh.adblock.database.entity.TUser;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TUser> __insertionAdapterOfTUser;

  private final EntityDeletionOrUpdateAdapter<TUser> __deletionAdapterOfTUser;

  private final EntityDeletionOrUpdateAdapter<TUser> __updateAdapterOfTUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each adapter is built once and reused on every call; bind fills the ? slots in the order of
    // the column list in createQuery, so the two must change together.
    this.__insertionAdapterOfTUser = new EntityInsertionAdapter<TUser>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so a TUser whose id is still 0 is stored without
        // an explicit key, while a nonzero id such as 7 lets OR REPLACE overwrite an existing row
        // 7.
        return "INSERT OR REPLACE INTO `TUser` (`age`,`userName`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TUser value) {
        stmt.bindLong(1, value.getAge());
        // A null userName is bound as SQL NULL rather than skipped, which keeps slots 2 and 3
        // aligned.
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        stmt.bindLong(3, value.getId());
      }
    };
    this.__deletionAdapterOfTUser = new EntityDeletionOrUpdateAdapter<TUser>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TUser` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TUser value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTUser = new EntityDeletionOrUpdateAdapter<TUser>(__db) {
      @Override
      public String createQuery() {
        // The row is picked by the object's own id and SET id writes that same value back; OR
        // REPLACE resolves a constraint conflict by replacing the clashing row.
        return "UPDATE OR REPLACE `TUser` SET `age` = ?,`userName` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TUser value) {
        stmt.bindLong(1, value.getAge());
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        stmt.bindLong(3, value.getId());
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public long save(final TUser user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTUser.insertAndReturnId(user);
      // Success is marked only after the insert returns; if it throws, this is skipped and
      // endTransaction in finally rolls the change back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TUser user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the id is bound, so the other fields of user are ignored; an id that matches no row
      // deletes nothing.
      __deletionAdapterOfTUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TUser user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TUser> findByName(final String name) {
    // The argument is wrapped in % on both sides, so "an" matches "Dan" and "Hannah"; an empty
    // name matches every non-null userName, and a null name makes the pattern NULL so no row
    // matches.
    final String _sql = "SELECT * FROM TUser where userName like '%' || ? || '%' order by id";
    // The pooled statement must be released in finally once the cursor is done with it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop; a missing column throws.
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<TUser> _result = new ArrayList<TUser>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TUser _item;
        _item = new TUser();
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        _item.setAge(_tmpAge);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
