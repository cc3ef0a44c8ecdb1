/*
 * Turns GroupEntity objects into rows of the groups table and back. The constructor compiles each
 * write statement once into a shared adapter or statement held in a field, and the methods reuse
 * them: list writes and the bulk updates run inside a transaction, while the three reads run the
 * same SELECT and build the same entity list. On the way in, the premium flag becomes 1 or 0 and
 * members pass through GroupMemberSerializer; reads reverse both. The blocking methods run on the
 * calling thread, and the Rx ones do their work only when subscribed.
 */
package com.dradario.familytracker.group.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dradario.familytracker.business.groups.data.local.converter.GroupMemberSerializer;
import com.dradario.familytracker.business.groups.data.local.entity.GroupEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of GroupsDao over groups (written in the shape of Room's generated code, as
 * the build runs no annotation processor). A group's members are one serialized BLOB
 * (GroupMemberSerializer); rows are matched on the group id.
 */
public final class GroupsDao_Impl extends GroupsDao {
    /**
     * Every adapter and shared statement below is bound to this database, and every transaction
     * here is opened on it.
     */
    private final RoomDatabase __db;
    /**
     * Uses INSERT OR REPLACE, so inserting a group whose id already exists overwrites that row
     * instead of failing.
     */
    private final EntityInsertionAdapter<GroupEntity> __insertionAdapterOfGroupEntity;
    private final EntityDeletionOrUpdateAdapter<GroupEntity> __deletionAdapterOfGroupEntity;
    private final EntityDeletionOrUpdateAdapter<GroupEntity> __updateAdapterOfGroupEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * Compiled once and reused; acquire and release around each use keep one caller from binding
     * over another.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdatePremiumStatus;

    public GroupsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGroupEntity = new EntityInsertionAdapter<GroupEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `groups` (`id`,`name`,`isPremium`,`members`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GroupEntity value) {
                // Positions 1 to 4 follow the column order in the INSERT, so a new column must be
                // added to both the query and this binding in the same place.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                // Stored as an integer; reads treat any nonzero value as true.
                final int _tmp = value.isPremium() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                // A null result from the serializer is stored as SQL NULL, and reads hand that
                // NULL back to deserialize as a null array.
                final byte[] _tmp_1 = GroupMemberSerializer.serialize(value.getMembers());
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindBlob(4, _tmp_1);
                }
            }
        };
        this.__deletionAdapterOfGroupEntity = new EntityDeletionOrUpdateAdapter<GroupEntity>(__db) {
            @Override
            public String createQuery() {
                // A null id is bound as NULL, and `id` = NULL matches no row in SQL, so deleting
                // such an entity removes nothing.
                return "DELETE FROM `groups` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GroupEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfGroupEntity = new EntityDeletionOrUpdateAdapter<GroupEntity>(__db) {
            @Override
            public String createQuery() {
                // The id is bound twice, at 1 for SET and 5 for WHERE, both from getId, so a row
                // keeps its id. OR ABORT makes a constraint conflict fail that statement.
                return "UPDATE OR ABORT `groups` SET `id` = ?,`name` = ?,`isPremium` = ?,`members` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GroupEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                final int _tmp = value.isPremium() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                final byte[] _tmp_1 = GroupMemberSerializer.serialize(value.getMembers());
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindBlob(4, _tmp_1);
                }
                if (value.getId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `groups`";
            }
        };
        this.__preparedStmtOfUpdatePremiumStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so every stored group gets the same flag.
                return "UPDATE `groups` SET isPremium = ?";
            }
        };
    }

    @Override
    public void insert(List<GroupEntity> list) {
        // Room's guard against calling this blocking method from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is written in one transaction: if any row throws,
            // setTransactionSuccessful is skipped and endTransaction rolls every row back.
            __insertionAdapterOfGroupEntity.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteSynchronous(List<GroupEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the DELETE once per entity, all within this transaction.
            __deletionAdapterOfGroupEntity.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateSynchronous(List<GroupEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each entity updates only the row with its own id; an entity with no stored row
            // changes nothing.
            __updateAdapterOfGroupEntity.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void saveGroupsSynchronous(List<GroupEntity> list) throws ClassNotFoundException {
        // Whatever the superclass method does runs in this single transaction, so its steps commit
        // together or, if one throws (ClassNotFoundException included), all roll back.
        __db.beginTransaction();
        try {
            super.saveGroupsSynchronous(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Completable deleteAll() {
        // fromCallable defers the delete until subscription, and each new subscription runs it
        // again.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The shared statement is acquired first and released in finally, after the
                // transaction ends, so it goes back even when the delete fails.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        });
    }

    @Override
    public Completable updatePremiumStatus(final boolean isPremium) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePremiumStatus.acquire();
                // Bound before the transaction on each call, since the statement is shared. For
                // example, false binds 0 and every row reads back as not premium.
                _stmt.bindLong(1, isPremium ? 1 : 0);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdatePremiumStatus.release(_stmt);
                }
            }
        });
    }

    @Override
    public List<GroupEntity> getGroupsSynchronous() throws ClassNotFoundException {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `groups`", 0);
        __db.assertNotSuspendingTransaction();
        // Runs on the calling thread with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once per query; a missing column throws
            // instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
            final int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
            // Sized from the row count; an empty table gives an empty list, not null.
            final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final byte[] _tmp;
                if (_cursor.isNull(_cursorIndexOfMembers)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getBlob(_cursorIndexOfMembers);
                }
                // Arguments go in the order id, name, premium, members; a stored 1 in isPremium
                // becomes true.
                _result.add(new GroupEntity(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName),
                        _cursor.getInt(_cursorIndexOfIsPremium) != 0, GroupMemberSerializer.deserialize(_tmp)));
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement in finally also covers a failure to
            // deserialize a row's members.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Single<List<GroupEntity>> getGroups() {
        // The statement is acquired when getGroups is called, not at subscription, and every
        // subscription to the returned Single reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `groups`", 0);
        return RxRoom.createSingle(new Callable<List<GroupEntity>>() {
            @Override
            public List<GroupEntity> call() throws Exception {
                // Each subscription runs the query afresh and closes its own cursor, while the
                // statement stays held for later runs.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
                final int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
                final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final byte[] _tmp;
                    if (_cursor.isNull(_cursorIndexOfMembers)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getBlob(_cursorIndexOfMembers);
                    }
                    _result.add(new GroupEntity(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName),
                            _cursor.getInt(_cursorIndexOfIsPremium) != 0, GroupMemberSerializer.deserialize(_tmp)));
                }
                return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The shared statement is released only when the callable is garbage collected, since
            // any later subscription still needs it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<List<GroupEntity>> observe() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `groups`", 0);
        // Room reruns the callable whenever the groups table is reported changed, so the Flowable
        // emits a fresh full list after each write through this database.
        return RxRoom.createFlowable(__db, false, new String[]{"groups"}, new Callable<List<GroupEntity>>() {
            @Override
            public List<GroupEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
                final int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
                final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final byte[] _tmp;
                    if (_cursor.isNull(_cursorIndexOfMembers)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getBlob(_cursorIndexOfMembers);
                    }
                    _result.add(new GroupEntity(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName),
                            _cursor.getInt(_cursorIndexOfIsPremium) != 0, GroupMemberSerializer.deserialize(_tmp)));
                }
                // Every emission is a new list built from the current rows, including an empty one
                // once deleteAll has run.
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
