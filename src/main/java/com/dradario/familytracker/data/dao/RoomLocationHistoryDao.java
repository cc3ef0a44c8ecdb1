/*
 * Implements location-history storage on Room for the group_locations_history table. The
 * constructor builds an insert adapter and a reusable delete statement; deleteSynchronously and
 * insertSynchronously use them, and saveSynchronously runs the parent's delete-then-insert around
 * both. Reads come through get, a one-time Single, and observe, a Flowable that re-queries when
 * the table changes. Both rebuild entities from cursors and convert the stored long back into a
 * date.
 */
package com.dradario.familytracker.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import com.dradario.familytracker.history.data.GroupLocationHistoryEntity;
import com.dradario.familytracker.db.DateConvertersKt;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO over group_locations_history. Each write sits between database.beginTransaction() and database.endTransaction() in a
 * try/finally, and setTransactionSuccessful() is reached only if the body does not throw.
 */
public final class RoomLocationHistoryDao extends LocationHistoryDao {
    /**
     * The Room database that every statement, transaction and query here runs against.
     */
    private final RoomDatabase database;
    /**
     * Writes with INSERT OR REPLACE: a new row that conflicts with a stored one on a unique or
     * primary-key constraint replaces it.
     */
    private final androidx.room.EntityInsertionAdapter<GroupLocationHistoryEntity> insertionAdapter;
    private final SharedSQLiteStatement deleteStatement;

    public RoomLocationHistoryDao(final RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<GroupLocationHistoryEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `group_locations_history` (`id`,`groupId`,`latitude`,`longitude`,`date`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, GroupLocationHistoryEntity groupLocationHistoryEntity) {
                if (groupLocationHistoryEntity.getEntityId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, groupLocationHistoryEntity.getEntityId());
                }
                if (groupLocationHistoryEntity.getGroupId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, groupLocationHistoryEntity.getGroupId());
                }
                supportSQLiteStatement.bindDouble(3, groupLocationHistoryEntity.getLatitude());
                supportSQLiteStatement.bindDouble(4, groupLocationHistoryEntity.getLongitude());
                // The date is stored as a long through toTimestamp and read back with toDate, so
                // the column holds a number, not a date string.
                supportSQLiteStatement.bindLong(5, DateConvertersKt.toTimestamp(groupLocationHistoryEntity.getDate()));
            }
        };
        // Built once and reused: acquire() hands out the compiled statement and release() returns
        // it, which is why deleteSynchronously pairs the two.
        this.deleteStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // A null group id binds NULL. Because `groupId == NULL` is never true in SQL,
                // nothing is deleted in that case.
                return "DELETE FROM group_locations_history WHERE groupId == ?";
            }
        };
    }

    @Override
    public void deleteSynchronously(String str) {
        this.database.assertNotSuspendingTransaction();
        // The statement taken here is handed back to deleteStatement in finally, after endTransaction(), on
        // every path.
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        this.database.beginTransaction();
        try {
            // The row count returned by executeUpdateDelete is discarded, so zero matching rows is
            // not an error.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(statement);
        }
    }

    @Override
    public void insertSynchronously(List<GroupLocationHistoryEntity> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list goes in under one transaction, so a failure partway through rolls
            // back every row this call has inserted so far.
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void saveSynchronously(List<GroupLocationHistoryEntity> list) {
        // Wraps the parent's delete-then-insert in one outer bracket. The inner calls open their
        // own brackets nested inside it. If either call throws, the outer setTransactionSuccessful() is skipped.
        this.database.beginTransaction();
        try {
            super.saveSynchronously(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Single<List<GroupLocationHistoryEntity>> get(String str) {
        // The group id is bound now, at call time, so the Single reads the group given here
        // whenever it is subscribed.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM group_locations_history WHERE groupId == ?", 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        // createSingle runs call() on each subscription. The query object is released only when
        // the callable is finalized, so it stays usable across repeated subscriptions.
        return RxRoom.createSingle(new Callable<List<GroupLocationHistoryEntity>>() {
            @Override
            public List<GroupLocationHistoryEntity> call() {
                Cursor cursor = androidx.room.util.DBUtil.query(RoomLocationHistoryDao.this.database, query, false, null);
                try {
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int groupIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
                    int latitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    // With no matching rows, the Single emits an empty list.
                    List<GroupLocationHistoryEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Columns are read by name: id, groupId, latitude, longitude, then date,
                        // converted from its stored long with toDate.
                        arrayList.add(new GroupLocationHistoryEntity(cursor.getString(idIndex), cursor.getString(groupIdIndex), cursor.getDouble(latitudeIndex), cursor.getDouble(longitudeIndex), DateConvertersKt.toDate(cursor.getLong(dateIndex))));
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
    public Flowable<List<GroupLocationHistoryEntity>> observe(String str) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM group_locations_history WHERE groupId == ?", 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        // Unlike get, this re-runs call() and emits a new list each time group_locations_history
        // changes. That includes changes to other groups' rows, since the watch is on the whole
        // table.
        return RxRoom.createFlowable(this.database, false, new String[]{"group_locations_history"}, new Callable<List<GroupLocationHistoryEntity>>() {
            @Override
            public List<GroupLocationHistoryEntity> call() {
                Cursor cursor = androidx.room.util.DBUtil.query(RoomLocationHistoryDao.this.database, query, false, null);
                try {
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int groupIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
                    int latitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    List<GroupLocationHistoryEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new GroupLocationHistoryEntity(cursor.getString(idIndex), cursor.getString(groupIdIndex), cursor.getDouble(latitudeIndex), cursor.getDouble(longitudeIndex), DateConvertersKt.toDate(cursor.getLong(dateIndex))));
                    }
                    return arrayList;
                } finally {
                    // Each run closes its own cursor. The shared query is released in finalize()
                    // below.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }
}
