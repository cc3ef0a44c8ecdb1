/*
 * Stores and reads place rows in the `places` table through Room, returning each write as an
 * RxJava Completable and each read as a Single, Maybe or Flowable. The constructor builds two
 * statement adapters once, and both bind a PlaceEntity's eight columns in the same order, id first
 * and type last. Writes run an adapter inside a database transaction that commits only if no step
 * threw. Reads acquire and bind their query when the method is called, run it on each
 * subscription, map rows to PlaceEntity by column name, and release the query when the callable is
 * finalized.
 */
package com.dradario.familytracker.group.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dradario.familytracker.business.groups.data.local.entity.PlaceEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of PlaceDao over places (written in the shape of Room's generated code, as
 * the build runs no annotation processor). save replaces places with the same id; update changes
 * the stored place with the entity's id and does nothing when there is none.
 */
public final class PlaceDao_Impl extends PlaceDao {
    /**
     * The database that every adapter compiles against and every query runs on; each write opens
     * its transaction on it.
     */
    private final RoomDatabase __db;
    /**
     * Binds a full row for the INSERT OR REPLACE used by both save and replaceByGroupId.
     */
    private final EntityInsertionAdapter<PlaceEntity> __insertionAdapterOfPlaceEntity;
    /**
     * Binds a full row plus the current id, which the update's WHERE clause needs.
     */
    private final EntityDeletionOrUpdateAdapter<PlaceEntity> __updateAdapterOfPlaceEntity;

    public PlaceDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPlaceEntity = new EntityInsertionAdapter<PlaceEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `places` (`id`,`groupId`,`name`,`address`,`lat`,`lng`,`radius`,`type`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PlaceEntity value) {
                // A string column whose getter returns null is bound as NULL, because bindString
                // rejects null. The three numeric columns are primitives and need no such check.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getGroupId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getGroupId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAddress());
                }
                // Positions 5 to 7 follow the column list in the query: lat, lng, radius. radius
                // is bound as a double and read back with getFloat in the queries below.
                stmt.bindDouble(5, value.getLat());
                stmt.bindDouble(6, value.getLng());
                stmt.bindDouble(7, value.getRadius());
                if (value.getType() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getType());
                }
            }
        };
        this.__updateAdapterOfPlaceEntity = new EntityDeletionOrUpdateAdapter<PlaceEntity>(__db) {
            @Override
            public String createQuery() {
                // With OR ABORT, a constraint violation undoes this statement and throws. The
                // exception then skips setTransactionSuccessful in update, so the whole
                // transaction rolls back.
                return "UPDATE OR ABORT `places` SET `id` = ?,`groupId` = ?,`name` = ?,`address` = ?,`lat` = ?,`lng` = ?,`radius` = ?,`type` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PlaceEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getGroupId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getGroupId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAddress());
                }
                stmt.bindDouble(5, value.getLat());
                stmt.bindDouble(6, value.getLng());
                stmt.bindDouble(7, value.getRadius());
                if (value.getType() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getType());
                }
                // Parameter 9 is the WHERE id, and column 1 is set to the same id, so the key of
                // the row never changes. A null id binds NULL, and `id = NULL` is never true in
                // SQL, so no row is touched.
                if (value.getId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getId());
                }
            }
        };
    }

    @Override
    public Completable update(final PlaceEntity place) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle returns the number of changed rows, but the count is dropped here, so
                    // the Completable completes normally whether it is one or zero.
                    __updateAdapterOfPlaceEntity.handle(place);
                    // Marking success before endTransaction is what commits. If handle throws,
                    // this line is skipped and endTransaction rolls back.
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable save(final List<PlaceEntity> places) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // The whole list is inserted inside one transaction, so all rows are written
                    // or none are. For example, a failure on the third of five places also rolls
                    // back the first two. An empty list writes nothing and still completes.
                    __insertionAdapterOfPlaceEntity.insert(places);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable replaceByGroupId(final String groupId, final List<PlaceEntity> places) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The delete and the insert share one transaction, so a failing insert also undoes
                // the delete and the group keeps its old places.
                __db.beginTransaction();
                try {
                    SupportSQLiteStatement delete = __db.compileStatement("DELETE FROM places WHERE groupId = ?");
                    try {
                        delete.bindString(1, groupId);
                        delete.executeUpdateDelete();
                    } finally {
                        // The compiled delete is closed in its own finally, so it is freed even
                        // when executeUpdateDelete throws, before the outer transaction ends.
                        delete.close();
                    }
                    // Each new place goes through the same INSERT OR REPLACE adapter as save.
                    __insertionAdapterOfPlaceEntity.insert(places);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<List<PlaceEntity>> getByGroupId(String groupId) {
        // The query is acquired and bound now, when the method is called, not on subscription.
        // Every subscription reuses it, and it is released only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `places` WHERE groupId = ?", 1);
        // A null groupId binds NULL, and `groupId = NULL` matches no row, so the Single emits an
        // empty list.
        if (groupId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, groupId);
        }
        // RxRoom.createSingle runs the callable again on each subscription.
        return RxRoom.createSingle(new Callable<List<PlaceEntity>>() {
            @Override
            public List<PlaceEntity> call() throws Exception {
                // Passing false and null means the cursor is read directly, without being copied
                // first, and the query cannot be cancelled.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each index is looked up by column name once, so the column order that SELECT
                    // * returns does not matter. getColumnIndexOrThrow throws if a column is
                    // missing.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
                    final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
                    final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    // The list is sized by the row count. With no rows the result is an empty
                    // list, never null.
                    final List<PlaceEntity> _result = new ArrayList<PlaceEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new PlaceEntity(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfGroupId),
                                _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfAddress),
                                _cursor.getDouble(_cursorIndexOfLat), _cursor.getDouble(_cursorIndexOfLng),
                                _cursor.getFloat(_cursorIndexOfRadius), _cursor.getString(_cursorIndexOfType)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // finalize returns the acquired query to Room's shared pool once this callable is
            // garbage-collected, which happens only after the returned source is no longer
            // referenced.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Maybe<PlaceEntity> getById(String placeId) {
        // The query is bound at call time, the same way as in getByGroupId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `places` WHERE id = ?", 1);
        if (placeId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, placeId);
        }
        // Maybe.fromCallable completes without a value when call returns null, so an unknown id
        // gives an empty Maybe rather than an error.
        return Maybe.fromCallable(new Callable<PlaceEntity>() {
            @Override
            public PlaceEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
                    final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
                    final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final PlaceEntity _result;
                    // Only the first row is read; any further rows are ignored.
                    if (_cursor.moveToFirst()) {
                        _result = new PlaceEntity(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfGroupId),
                                _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfAddress),
                                _cursor.getDouble(_cursorIndexOfLat), _cursor.getDouble(_cursorIndexOfLng),
                                _cursor.getFloat(_cursorIndexOfRadius), _cursor.getString(_cursorIndexOfType));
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
    public Flowable<List<PlaceEntity>> observeByGroupId(String groupId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `places` WHERE groupId = ?", 1);
        if (groupId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, groupId);
        }
        // createFlowable emits the list on subscription and runs the query again whenever the
        // `places` table is invalidated by a write such as save or replaceByGroupId. A change to
        // another group's places also re-runs the query, which can repeat an unchanged list. The
        // false argument means the query is not run inside a transaction.
        return RxRoom.createFlowable(__db, false, new String[]{"places"}, new Callable<List<PlaceEntity>>() {
            @Override
            public List<PlaceEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
                    final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
                    final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final List<PlaceEntity> _result = new ArrayList<PlaceEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new PlaceEntity(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfGroupId),
                                _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfAddress),
                                _cursor.getDouble(_cursorIndexOfLat), _cursor.getDouble(_cursorIndexOfLng),
                                _cursor.getFloat(_cursorIndexOfRadius), _cursor.getString(_cursorIndexOfType)));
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
