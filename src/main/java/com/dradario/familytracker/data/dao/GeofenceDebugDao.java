/*
 * Reads and writes rows of the geofencing_debug table through Room. The constructor builds two
 * statement adapters that bind an entity's fields for insert and delete. The overridden write
 * methods run either those adapters or the parent class's versions inside a transaction bracket.
 * Reads go through observeAll, which re-queries whenever the table changes, and findByKey, which
 * looks up one row by action, placeId and timestamp. Row objects are rebuilt from cursors by
 * column name, in the order action, placeId, timestamp, status.
 */
package com.dradario.familytracker.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.dradario.familytracker.history.data.GeofencingDebugEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO over geofencing_debug. Each write sits between __db.beginTransaction() and __db.endTransaction() in a try/finally, and
 * setTransactionSuccessful() is reached only when the body completes without throwing.
 */
public final class GeofenceDebugDao extends GeofencingDebugDao {
    /**
     * Shared by both adapters and every method; all transactions and queries here run on it.
     */
    private final RoomDatabase __db;
    /**
     * Writes with INSERT OR IGNORE, so a row that hits a uniqueness conflict is dropped and the
     * stored row stays as it was.
     */
    private final androidx.room.EntityInsertionAdapter<GeofencingDebugEntity> __insertionAdapter;
    private final androidx.room.EntityDeletionOrUpdateAdapter<GeofencingDebugEntity> __deletionAdapterOfGeofencingDebugEntity;

    public GeofenceDebugDao(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapter = new androidx.room.EntityInsertionAdapter<GeofencingDebugEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `geofencing_debug` (`action`,`placeId`,`timestamp`,`status`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, GeofencingDebugEntity geofencingDebugEntity) {
                // Each nullable string column binds SQL NULL instead of calling bindString with
                // null. Parameter numbers follow the column list: action=1, placeId=2,
                // timestamp=3, status=4.
                if (geofencingDebugEntity.getAction() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, geofencingDebugEntity.getAction());
                }
                if (geofencingDebugEntity.getPlaceId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, geofencingDebugEntity.getPlaceId());
                }
                supportSQLiteStatement.bindLong(3, geofencingDebugEntity.getTimestamp());
                if (geofencingDebugEntity.getStatus() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, geofencingDebugEntity.getStatus());
                }
            }
        };
        // Deletes by timestamp, action and placeId. Status plays no part, so two entities that
        // differ only in status delete the same row.
        this.__deletionAdapterOfGeofencingDebugEntity = new androidx.room.EntityDeletionOrUpdateAdapter<GeofencingDebugEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `geofencing_debug` WHERE `timestamp` = ? AND `action` = ? AND `placeId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, GeofencingDebugEntity geofencingDebugEntity) {
                supportSQLiteStatement.bindLong(1, geofencingDebugEntity.getTimestamp());
                // A null action or placeId binds NULL. Because `= NULL` is never true in SQL, such
                // an entity deletes nothing.
                if (geofencingDebugEntity.getAction() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, geofencingDebugEntity.getAction());
                }
                if (geofencingDebugEntity.getPlaceId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, geofencingDebugEntity.getPlaceId());
                }
            }
        };
    }

    @Override
    public void deleteRow(GeofencingDebugEntity geofencingDebugEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfGeofencingDebugEntity.handle(geofencingDebugEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            // Runs on every path, so it pairs with beginTransaction() even when the delete throws.
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(GeofencingDebugEntity geofencingDebugEntity) {
        this.__db.beginTransaction();
        try {
            // Every step the parent delete takes shares this one bracket. If it throws, setTransactionSuccessful() is
            // skipped.
            super.delete(geofencingDebugEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void replace(GeofencingDebugEntity geofencingDebugEntity) {
        this.__db.beginTransaction();
        try {
            // As with delete, the parent's steps commit together or not at all.
            super.replace(geofencingDebugEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public long insertIfAbsent(GeofencingDebugEntity geofencingDebugEntity) {
        this.__db.beginTransaction();
        try {
            // The parent's result is returned only after setTransactionSuccessful(). If the parent
            // throws, nothing is returned and the bracket ends uncommitted.
            long insertIfAbsent = super.insertIfAbsent(geofencingDebugEntity);
            this.__db.setTransactionSuccessful();
            return insertIfAbsent;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public long insertAndGetId(GeofencingDebugEntity geofencingDebugEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Uses the insert adapter directly rather than the parent, so the INSERT OR IGNORE
            // rule applies and the row ID from the insert is returned.
            long rowId = this.__insertionAdapter.insertAndReturnId(geofencingDebugEntity);
            this.__db.setTransactionSuccessful();
            return rowId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Flowable<List<GeofencingDebugEntity>> observeAll() {
        // Acquired once and kept for the life of the Flowable. Each re-run of call() reuses it,
        // and it is released only in finalize() below, not after each query.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM geofencing_debug", 0);
        // The table name array tells Room which table's changes trigger a fresh call(). The false
        // means the read runs without its own transaction.
        return RxRoom.createFlowable(this.__db, false, new String[]{"geofencing_debug"}, new Callable<List<GeofencingDebugEntity>>() {
            @Override
            public List<GeofencingDebugEntity> call() {
                Cursor cursor = androidx.room.util.DBUtil.query(GeofenceDebugDao.this.__db, query, false, null);
                try {
                    // getColumnIndexOrThrow throws if the result lacks the column, so a schema
                    // missing one of these four columns fails here instead of reading a wrong
                    // index.
                    int actionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "action");
                    int placeIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "placeId");
                    int timestampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    // Sized from the cursor's row count. An empty table yields an empty list, not
                    // null.
                    List<GeofencingDebugEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new GeofencingDebugEntity(cursor.getString(actionIndex), cursor.getString(placeIdIndex), cursor.getLong(timestampIndex), cursor.getString(statusIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public GeofencingDebugEntity findByKey(String str, String str2, long j2) {
        // The whitespace around the SQL text has no effect on the query. The 3 is the number of ?
        // parameters bound below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM geofencing_debug \n        WHERE `action` = ? AND placeId = ? AND timestamp = ?\n        ", 3);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        // Null arguments bind NULL. Because `placeId = NULL` is never true, a null action or
        // placeId finds no row and the method returns null.
        if (str2 == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, str2);
        }
        query.bindLong(3, j2);
        this.__db.assertNotSuspendingTransaction();
        GeofencingDebugEntity geofencingDebugEntity = null;
        Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false, null);
        try {
            int actionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "action");
            int placeIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "placeId");
            int timestampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
            // Only the first matching row is read. With no match, the initial null is returned.
            if (cursor.moveToFirst()) {
                geofencingDebugEntity = new GeofencingDebugEntity(cursor.getString(actionIndex), cursor.getString(placeIdIndex), cursor.getLong(timestampIndex), cursor.getString(statusIndex));
            }
            return geofencingDebugEntity;
        } finally {
            // Unlike the Flowable query, this one-shot query is released as soon as the cursor
            // closes.
            cursor.close();
            query.release();
        }
    }
}
