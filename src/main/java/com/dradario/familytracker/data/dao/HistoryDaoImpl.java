/*
 * Stores and reads location history rows in the history_items table through a RoomDatabase passed
 * in at construction. Writes go through save, which runs one prepared INSERT OR REPLACE statement
 * for each entity inside a single transaction. Reads come from getFirst, getLast and getInRange;
 * each binds its arguments into a pooled query as soon as it is called, but runs that query only
 * when the returned Rx type is subscribed. Each reader maps cursor rows back into
 * HistoryItemEntity by column name. The methods share no state beyond the database and the
 * insertion adapter built in the constructor.
 */
package com.dradario.familytracker.data.dao;

import android.database.Cursor;

import androidx.room.RxRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dradario.familytracker.history.data.HistoryItemEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class HistoryDaoImpl implements LocationHistoryStore {

    /**
     * Every method uses this database: the adapter, the transactions and each query all run
     * against it.
     */
    private final RoomDatabase database;
    /**
     * Built once in the constructor and reused for every save; it holds the insert SQL and the
     * mapping of entity fields to its placeholders.
     */
    private final EntityInsertionAdapter<HistoryItemEntity> insertionAdapter;

    public HistoryDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<HistoryItemEntity>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a row that clashes with an existing one on a unique key
                // replaces it instead of failing the insert, so saving a clashing item twice
                // leaves one row with the later values. Placeholders 1 to 9 follow the column
                // list, and bind below uses the same numbering.
                return "INSERT OR REPLACE INTO `history_items` (`id`,`groupId`,`latitude`,`longitude`,`timestamp`,`date`,`state`,`address`,`placeId`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HistoryItemEntity value) {
                // Nullable String fields are bound with bindNull when absent, so a missing value
                // is stored as SQL NULL; the same pattern repeats for groupId, date, state,
                // address and placeId.
                if (value.getEntityId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEntityId());
                }
                if (value.getGroupId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getGroupId());
                }
                // Latitude, longitude and timestamp come from primitive getters and are bound
                // directly, so these columns are never NULL in rows written here.
                stmt.bindDouble(3, value.getLatitude());
                stmt.bindDouble(4, value.getLongitude());
                stmt.bindLong(5, value.getTimestamp());
                if (value.getDate() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDate());
                }
                if (value.getState() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getState());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getAddress());
                }
                if (value.getPlaceId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPlaceId());
                }
            }
        };
    }

    /**
     * Nothing is written until the Completable is subscribed, and each subscription writes the
     * whole list again; with an empty list the transaction commits with no rows changed.
     */
    @Override
    public Completable save(final List<HistoryItemEntity> items) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // The whole list goes through one transaction, not one bracket per item.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(items);
                    // Reached only when every item was written. If insertionAdapter.insert throws, this
                    // line is skipped and the exception reaches the subscriber as an error.
                    database.setTransactionSuccessful();
                } finally {
                    // In finally so that endTransaction() runs after both success and failure.
                    database.endTransaction();
                }
                return null;
            }
        });
    }

    /**
     * Returns the earliest row for the id and group pair, or completes empty when no row matches.
     */
    @Override
    public Maybe<HistoryItemEntity> getFirst(String id, String groupId) {
        // Ascending timestamp with LIMIT 1 picks the oldest row: for timestamps 300, 100 and 200,
        // the row with 100 is returned. Equality against a NULL argument is never true in SQL, so
        // a null id or groupId matches no row and the Maybe completes empty.
        final String _sql = "\n        SELECT * FROM history_items \n        WHERE id == ? AND groupId == ?\n        ORDER BY timestamp ASC LIMIT 1\n        ";
        // The statement is taken from a pool and bound here, when getFirst is called, not on
        // subscription; 2 is the number of placeholders in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        _argIndex = 2;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        // Maybe.fromCallable treats a null return as empty, so the no-row case below reaches the
        // subscriber as a completion without a value.
        return Maybe.fromCallable(new Callable<HistoryItemEntity>() {
            @Override
            public HistoryItemEntity call() {
                // Runs on the subscribing thread each time the Maybe is subscribed, reusing the
                // statement bound above.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name rather than assumed from SELECT *,
                    // and a missing column throws here before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
                    final HistoryItemEntity _result;
                    // Only the first cursor row is read; LIMIT 1 means there is at most one.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpGroupId;
                        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                        final double _tmpLatitude;
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final String _tmpDate;
                        _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        final String _tmpState;
                        _tmpState = _cursor.getString(_cursorIndexOfState);
                        final String _tmpAddress;
                        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        final String _tmpPlaceId;
                        _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
                        _result = new HistoryItemEntity(_tmpId, _tmpGroupId, _tmpLatitude, _tmpLongitude, _tmpTimestamp, _tmpDate, _tmpState, _tmpAddress, _tmpPlaceId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally so it is released even when reading a column
                    // or building the entity throws.
                    _cursor.close();
                }
            }

            // The pooled statement is returned to the pool only when this callable is garbage
            // collected, so it stays bound and is reused by every subscription until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns every row for the pair whose timestamp lies in the closed range from to to, newest
     * first.
     */
    @Override
    public Single<List<HistoryItemEntity>> getInRange(String id, String groupId, long from, long to) {
        // Both bounds are inclusive: with from 100 and to 200, rows at 100, 150 and 200 come back
        // in the order 200, 150, 100, while rows at 99 and 201 are left out. If from is greater
        // than to, no row can match and the list is empty.
        final String _sql = "\n            SELECT * FROM history_items \n            WHERE id == ? AND groupId == ? AND timestamp >= ? AND timestamp <= ?\n            ORDER BY timestamp DESC\n            ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        _argIndex = 2;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        // from and to are primitives, so they are bound with bindLong directly and have no null
        // branch.
        _argIndex = 3;
        _statement.bindLong(_argIndex, from);
        _argIndex = 4;
        _statement.bindLong(_argIndex, to);
        // RxRoom.createSingle runs the callable on subscription; since the callable returns a list
        // whenever it does not throw, no match gives an empty list rather than an error.
        return RxRoom.createSingle(new Callable<List<HistoryItemEntity>>() {
            @Override
            public List<HistoryItemEntity> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
                    // getCount sizes the list up front, so adding every row does not have to grow
                    // it.
                    final List<HistoryItemEntity> _result = new ArrayList<HistoryItemEntity>(_cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits each row once in
                    // the query's descending order and appends it, and the list keeps that order.
                    while (_cursor.moveToNext()) {
                        final HistoryItemEntity _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpGroupId;
                        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                        final double _tmpLatitude;
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final String _tmpDate;
                        _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        final String _tmpState;
                        _tmpState = _cursor.getString(_cursorIndexOfState);
                        final String _tmpAddress;
                        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        final String _tmpPlaceId;
                        _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
                        _item = new HistoryItemEntity(_tmpId, _tmpGroupId, _tmpLatitude, _tmpLongitude, _tmpTimestamp, _tmpDate, _tmpState, _tmpAddress, _tmpPlaceId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Works like getFirst with the sort reversed: it returns the newest row for the pair, or
     * completes empty when no row matches.
     */
    @Override
    public Maybe<HistoryItemEntity> getLast(String id, String groupId) {
        // DESC with LIMIT 1 picks the highest timestamp: for 300, 100 and 200, the row with 300 is
        // returned. Rows that share the top timestamp are not ordered further, so SQLite decides
        // which of them comes back.
        final String _sql = "\n        SELECT * FROM history_items \n        WHERE id == ? AND groupId == ?\n        ORDER BY timestamp DESC LIMIT 1\n        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        _argIndex = 2;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        return Maybe.fromCallable(new Callable<HistoryItemEntity>() {
            @Override
            public HistoryItemEntity call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
                    final HistoryItemEntity _result;
                    // A false moveToFirst means no row matched, and the null result then becomes
                    // an empty Maybe.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpGroupId;
                        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                        final double _tmpLatitude;
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final String _tmpDate;
                        _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        final String _tmpState;
                        _tmpState = _cursor.getString(_cursorIndexOfState);
                        final String _tmpAddress;
                        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        final String _tmpPlaceId;
                        _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
                        _result = new HistoryItemEntity(_tmpId, _tmpGroupId, _tmpLatitude, _tmpLongitude, _tmpTimestamp, _tmpDate, _tmpState, _tmpAddress, _tmpPlaceId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
