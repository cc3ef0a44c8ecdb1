/*
 * Room-backed implementation of the activity-record store over the UserActivityEntity table.
 * Inserts go through a prepared insertion adapter inside a transaction; each query acquires a
 * pooled RoomSQLiteQuery, binds any date bounds, walks the cursor into a list, and closes the
 * cursor and releases the statement in a finally block. Range queries use inclusive bounds on
 * date, and the row queries return rows in ascending date order.
 */
package com.dradario.custompromos.session;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class UserActivityDaoImpl implements UserActivityDao {
  private final RoomDatabase __db;

  private final androidx.room.EntityInsertionAdapter __insertionAdapterOfUserActivityEntity;

  public UserActivityDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR IGNORE drops a row that clashes with an existing id without an error, and
    // nullif(?, 0) turns id 0 into NULL so AUTOINCREMENT assigns the next id; an entity with id 5
    // would be stored as 5.
    this.__insertionAdapterOfUserActivityEntity = new androidx.room.EntityInsertionAdapter<UserActivityEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `UserActivityEntity`(`id`,`date`,`lengthInSeconds`,`sessionId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserActivityEntity value) {
        // Bind indexes 1 to 4 follow the column order in the insert statement.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDate());
        stmt.bindLong(3, value.getLengthInSeconds());
        stmt.bindLong(4, value.getSessionId());
      }
    };
  }

  @Override
  public List<Integer> getSessionIds() {
    final String _sql = "SELECT DISTINCT sessionId FROM UserActivityEntity";
    // The second argument is the number of bind arguments; the pooled statement must be released
    // after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A NULL sessionId would become a null list element instead of 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getSessionIdsBetween(long startTsMillis, long endTsMillis) {
    // Both bounds are inclusive: with 1000 and 2000, rows dated 1000 and 2000 are included and
    // 2001 is not.
    final String _sql = "SELECT DISTINCT sessionId FROM UserActivityEntity WHERE date >= ? AND date <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTsMillis);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTsMillis);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(UserActivityEntity entry) {
    // setTransactionSuccessful is reached only when the insert did not throw, and endTransaction runs either way.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserActivityEntity.insert(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserActivityEntity> getAll() {
    // With no filter every row is loaded into memory in ascending date order; rows with equal
    // dates have no defined order among themselves.
    final String _sql = "SELECT * FROM UserActivityEntity ORDER BY date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once by name before the loop, and getColumnIndexOrThrow
      // throws if a column is absent, for example after a schema change without a migration.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfLengthInSeconds = _cursor.getColumnIndexOrThrow("lengthInSeconds");
      final int _cursorIndexOfSessionId = _cursor.getColumnIndexOrThrow("sessionId");
      final List<UserActivityEntity> _result = new ArrayList<UserActivityEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserActivityEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final long _tmpLengthInSeconds;
        _tmpLengthInSeconds = _cursor.getLong(_cursorIndexOfLengthInSeconds);
        final int _tmpSessionId;
        // sessionId is read as an int to match the entity field, while the other columns are read
        // as long.
        _tmpSessionId = _cursor.getInt(_cursorIndexOfSessionId);
        _item = new UserActivityEntity(_tmpId,_tmpDate,_tmpLengthInSeconds,_tmpSessionId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserActivityEntity> getAllBetween(long startTsMillis, long endTsMillis) {
    // Same inclusive date filter as getSessionIdsBetween, with rows built as in getAll.
    final String _sql = "SELECT * FROM UserActivityEntity WHERE date >= ? AND date <= ? ORDER BY date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTsMillis);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTsMillis);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfLengthInSeconds = _cursor.getColumnIndexOrThrow("lengthInSeconds");
      final int _cursorIndexOfSessionId = _cursor.getColumnIndexOrThrow("sessionId");
      final List<UserActivityEntity> _result = new ArrayList<UserActivityEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserActivityEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final long _tmpLengthInSeconds;
        _tmpLengthInSeconds = _cursor.getLong(_cursorIndexOfLengthInSeconds);
        final int _tmpSessionId;
        _tmpSessionId = _cursor.getInt(_cursorIndexOfSessionId);
        _item = new UserActivityEntity(_tmpId,_tmpDate,_tmpLengthInSeconds,_tmpSessionId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
