/*
 * Stores the device's own location fixes in profile_locations and reads them back as Rx types. The
 * constructor builds one insertion adapter and one shared delete statement against the given
 * database. Each write method runs its statement inside a begin / setTransactionSuccessful / end
 * transaction, so a failure rolls the write back. The read methods wrap a query in a callable that
 * runs on subscription and turns each cursor row into a ProfileLocationEntity through
 * DateConvertersKt and GeofenceConverter. Every insert uses INSERT OR REPLACE, so a fix whose date
 * equals a stored one overwrites it.
 */
package com.dradario.familytracker.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dradario.familytracker.data.converter.GeofenceConverter;
import com.dradario.familytracker.db.DateConvertersKt;
import com.dradario.familytracker.history.data.ProfileLocationEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of ProfileLocationDao over profile_locations (written in the shape of Room's
 * generated code, as the build runs no annotation processor). The fix time is the key.
 */
public final class ProfileLocationDao_Impl extends ProfileLocationDao {
    /**
     * The database that every statement and transaction here runs on; the adapter and the shared
     * statement are built against this same instance.
     */
    private final RoomDatabase __db;
    /**
     * Binds one entity's nine fields into the INSERT; both insertSynchronous and the list insert
     * reuse it.
     */
    private final EntityInsertionAdapter<ProfileLocationEntity> __insertionAdapterOfProfileLocationEntity;
    /**
     * Compiled once and pooled by Room; each use must acquire it and later release it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSynchronous;

    public ProfileLocationDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProfileLocationEntity = new EntityInsertionAdapter<ProfileLocationEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a clash on the date key overwrite the stored row instead of
                // failing: storing two fixes both dated 1000 ms leaves only the second one.
                return "INSERT OR REPLACE INTO `profile_locations` (`date`,`latitude`,`longitude`,`sendState`,`state`,`speed`,`accuracy`,`altitude`,`placeId`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProfileLocationEntity value) {
                // Placeholder indices 1 to 9 follow the column list in createQuery, so the two
                // must be reordered together. toTimestamp rejects a null date, so every entity
                // needs a date.
                stmt.bindLong(1, DateConvertersKt.toTimestamp(value.getDate()));
                stmt.bindDouble(2, value.getLatitude());
                stmt.bindDouble(3, value.getLongitude());
                // sendState and state go through bindString with no null check, unlike placeId
                // below, so the converters must return a non-null string for every entity.
                stmt.bindString(4, GeofenceConverter.actionToString(value.getSendState()));
                stmt.bindString(5, GeofenceConverter.transitionTypeToString(value.getState()));
                stmt.bindDouble(6, value.getSpeed());
                stmt.bindDouble(7, value.getAccuracy());
                stmt.bindDouble(8, value.getAltitude());
                // placeId is the one field here that may be null; a null is stored as SQL NULL.
                if (value.getPlaceId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPlaceId());
                }
            }
        };
        // Has no WHERE clause, so it empties the whole table.
        this.__preparedStmtOfDeleteAllSynchronous = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM profile_locations";
            }
        };
    }

    @Override
    public void insertSynchronous(ProfileLocationEntity location) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only if the insert returns; if the insert throws,
        // endTransaction in the finally block rolls it back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfProfileLocationEntity.insert(location);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Completable insert(final List<ProfileLocationEntity> list) {
        // Deferred: nothing is written until subscription, and each subscription inserts the list
        // again. The whole list is one transaction, so a failure partway through stores none of
        // it.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfProfileLocationEntity.insert(list);
                    __db.setTransactionSuccessful();
                    // Completable.fromCallable ignores the returned value; null only satisfies the
                    // Void type.
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public void removeOthersSynchronous(ProfileLocationEntity location) {
        // The base class's removeOthersSynchronous runs inside this one transaction, so all of its
        // changes commit together or none do.
        __db.beginTransaction();
        try {
            super.removeOthersSynchronous(location);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllSynchronous() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released in the finally
        // block after it ends, so it returns to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSynchronous.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllSynchronous.release(_stmt);
        }
    }

    @Override
    public Maybe<ProfileLocationEntity> getTheFreshest() {
        // The query object is built when getTheFreshest is called, not on subscription, and every
        // subscription to the returned Maybe reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM profile_locations ORDER BY date DESC LIMIT 1", 0);
        return Maybe.fromCallable(new Callable<ProfileLocationEntity>() {
            @Override
            public ProfileLocationEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indices are looked up by name, so the column order of SELECT * does not
                    // matter; a missing column makes the call throw and the Maybe fail.
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "sendState");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                    final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
                    final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
                    final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
                    final ProfileLocationEntity _result;
                    // DESC with LIMIT 1 leaves at most the newest fix. On an empty table
                    // moveToFirst is false, the result is null, and Maybe.fromCallable then
                    // completes with no value.
                    if (_cursor.moveToFirst()) {
                        // Argument order must match ProfileLocationEntity's constructor; speed and
                        // accuracy are read as float and altitude as double, following the
                        // entity's types.
                        _result = new ProfileLocationEntity(
                                DateConvertersKt.toDate(_cursor.getLong(_cursorIndexOfDate)),
                                _cursor.getDouble(_cursorIndexOfLatitude),
                                _cursor.getDouble(_cursorIndexOfLongitude),
                                GeofenceConverter.parseAction(_cursor.getString(_cursorIndexOfSendState)),
                                GeofenceConverter.parseTransitionType(_cursor.getString(_cursorIndexOfState)),
                                _cursor.getFloat(_cursorIndexOfSpeed),
                                _cursor.getFloat(_cursorIndexOfAccuracy),
                                _cursor.getDouble(_cursorIndexOfAltitude),
                                _cursor.getString(_cursorIndexOfPlaceId));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed in finally, so the cursor is freed whether the row is read, absent or
                    // fails to parse.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement serves every subscription, so it goes back to Room's pool only
                // when this callable is garbage-collected.
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<ProfileLocationEntity> observeTheFreshest() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM profile_locations ORDER BY date DESC LIMIT 1", 0);
        // Runs the query on subscription and again whenever the invalidation tracker reports a
        // change to profile_locations; false means the query is not wrapped in a transaction.
        return RxRoom.createFlowable(__db, false, new String[]{"profile_locations"}, new Callable<ProfileLocationEntity>() {
            @Override
            public ProfileLocationEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "sendState");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                    final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
                    final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
                    final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
                    final ProfileLocationEntity _result;
                    if (_cursor.moveToFirst()) {
                        _result = new ProfileLocationEntity(
                                DateConvertersKt.toDate(_cursor.getLong(_cursorIndexOfDate)),
                                _cursor.getDouble(_cursorIndexOfLatitude),
                                _cursor.getDouble(_cursorIndexOfLongitude),
                                GeofenceConverter.parseAction(_cursor.getString(_cursorIndexOfSendState)),
                                GeofenceConverter.parseTransitionType(_cursor.getString(_cursorIndexOfState)),
                                _cursor.getFloat(_cursorIndexOfSpeed),
                                _cursor.getFloat(_cursorIndexOfAccuracy),
                                _cursor.getDouble(_cursorIndexOfAltitude),
                                _cursor.getString(_cursorIndexOfPlaceId));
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

    @Override
    public Single<List<ProfileLocationEntity>> getPendingLocations(ProfileLocationEntity.SendState state) {
        // One placeholder, filled in below with the state given to this call, so every
        // subscription to this Single queries that same state.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM profile_locations WHERE sendState = ? ORDER BY date ASC", 1);
        // bindString takes no null, so actionToString must return a string for the given state.
        _statement.bindString(1, GeofenceConverter.actionToString(state));
        // The callable always returns a list, empty when no row matches.
        return RxRoom.createSingle(new Callable<List<ProfileLocationEntity>>() {
            @Override
            public List<ProfileLocationEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "sendState");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                    final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
                    final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
                    final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
                    // Sized from the row count, so adding the rows never grows the list.
                    final List<ProfileLocationEntity> _result = new ArrayList<ProfileLocationEntity>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row in
                    // ascending date order: stored dates 3000, 1000 and 2000 come out as 1000,
                    // 2000, 3000, oldest first.
                    while (_cursor.moveToNext()) {
                        _result.add(new ProfileLocationEntity(
                                DateConvertersKt.toDate(_cursor.getLong(_cursorIndexOfDate)),
                                _cursor.getDouble(_cursorIndexOfLatitude),
                                _cursor.getDouble(_cursorIndexOfLongitude),
                                GeofenceConverter.parseAction(_cursor.getString(_cursorIndexOfSendState)),
                                GeofenceConverter.parseTransitionType(_cursor.getString(_cursorIndexOfState)),
                                _cursor.getFloat(_cursorIndexOfSpeed),
                                _cursor.getFloat(_cursorIndexOfAccuracy),
                                _cursor.getDouble(_cursorIndexOfAltitude),
                                _cursor.getString(_cursorIndexOfPlaceId)));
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
