/*
 * Writes and watches debug location rows in the location_debug table. insert runs one INSERT OR
 * REPLACE in a transaction per subscription, converting the date to a long and the history state
 * to a string on the way in. observe reads the whole table newest first, converts those two
 * columns back, and emits a fresh list each time the table changes. Both methods share only the
 * database and the insertion adapter set up in the constructor.
 */
package com.dradario.familytracker.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dradario.familytracker.data.converter.GeofenceConverter;
import com.dradario.familytracker.history.data.LocationDebugEntity;
import com.dradario.familytracker.db.DateConvertersKt;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LocationDebugDaoImpl implements LocationDebugDao {
    private final RoomDatabase __db;
    /**
     * Built once and reused for each insert; createQuery supplies its SQL, and bind maps one
     * entity onto its eight placeholders.
     */
    private final EntityInsertionAdapter<LocationDebugEntity> __insertionAdapterOfLocationDebugEntity;

    public LocationDebugDaoImpl(final RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfLocationDebugEntity = new EntityInsertionAdapter<LocationDebugEntity>(database) {
            @Override
            public String createQuery() {
                // The placeholder order must match the bindings in bind: date, latitude, longitude,
                // historyState, speed, placeId, accuracy, altitude.
                return "INSERT OR REPLACE INTO `location_debug` (`date`,`latitude`,`longitude`,`historyState`,`speed`,`placeId`,`accuracy`,`altitude`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocationDebugEntity value) {
                // The date is stored as a long through DateConvertersKt.toTimestamp and read back
                // with toDate in observe, so ORDER BY date there sorts by that long value.
                stmt.bindLong(1, DateConvertersKt.toTimestamp(value.getDate()));
                stmt.bindDouble(2, value.getLatitude());
                stmt.bindDouble(3, value.getLongitude());
                // The transition type is stored as text, and a null from the converter becomes SQL
                // NULL; observe turns the text back with parseTransitionType.
                final String _tmp = GeofenceConverter.transitionTypeToString(value.getHistoryState());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                // speed and accuracy are bound with bindDouble here but read back with getFloat in
                // observe.
                stmt.bindDouble(5, value.getSpeed());
                if (value.getPlaceId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPlaceId());
                }
                stmt.bindDouble(7, value.getAccuracy());
                stmt.bindDouble(8, value.getAltitude());
            }
        };
    }

    /**
     * Each subscription inserts the entity once inside its own transaction. If the insert throws,
     * setTransactionSuccessful is skipped, endTransaction rolls the write back, and the
     * Completable ends with that error.
     */
    @Override
    public Completable insert(final LocationDebugEntity location) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfLocationDebugEntity.insert(location);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Flowable<List<LocationDebugEntity>> observe() {
        final String _sql = "SELECT * FROM location_debug ORDER BY date DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // RxRoom.createFlowable runs the callable on subscription and again whenever
        // location_debug is reported as changed, for example after an insert through this class,
        // so each emission is the full table as it stands at that moment.
        return RxRoom.createFlowable(__db, false, new String[]{"location_debug"}, new Callable<List<LocationDebugEntity>>() {
            @Override
            public List<LocationDebugEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfHistoryState = CursorUtil.getColumnIndexOrThrow(_cursor, "historyState");
                    final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                    final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
                    final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
                    final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
                    // The list is sized from getCount and filled in cursor order, so its first
                    // element is the row with the largest date.
                    final List<LocationDebugEntity> _result = new ArrayList<LocationDebugEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Each value is read through the index looked up by name above, so the
                        // mapping does not depend on the column order that SELECT * returns.
                        _result.add(new LocationDebugEntity(
                                DateConvertersKt.toDate(_cursor.getLong(_cursorIndexOfDate)),
                                _cursor.getDouble(_cursorIndexOfLatitude),
                                _cursor.getDouble(_cursorIndexOfLongitude),
                                GeofenceConverter.parseTransitionType(_cursor.getString(_cursorIndexOfHistoryState)),
                                _cursor.getFloat(_cursorIndexOfSpeed),
                                _cursor.getString(_cursorIndexOfPlaceId),
                                _cursor.getFloat(_cursorIndexOfAccuracy),
                                _cursor.getDouble(_cursorIndexOfAltitude)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled statement only when the callable is garbage collected, so
                // every re-run of the query reuses it until then.
                _statement.release();
            }
        });
    }
}
