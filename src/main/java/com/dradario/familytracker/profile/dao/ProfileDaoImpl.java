/*
 * Implements the abstract profile operations as SQLite access to the profile table through a
 * RoomDatabase. The constructor builds three prepared pieces for writes: an insert adapter, an
 * update adapter keyed by id, and a shared statement that sets isPremium on every row. Reads map
 * the first row of SELECT * FROM profile into a ProfileEntity, looking up each column by name and
 * turning stored integers back into booleans. The Rx variants do their work only when subscribed,
 * while the synchronous ones run on the calling thread. saveSynchronous wraps the base
 * read-then-write in one outer transaction, so the read and the insert or update commit together.
 */
package com.dradario.familytracker.profile.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dradario.familytracker.business.profile.data.local.model.ProfileEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class ProfileDaoImpl extends ProfileDao {
    private final RoomDatabase database;
    /**
     * Writes a full row with INSERT OR REPLACE, so inserting a profile whose id already exists
     * replaces that row instead of failing.
     */
    private final EntityInsertionAdapter<ProfileEntity> insertAdapter;
    /**
     * Rewrites the row whose id matches the entity's id; a profile with no matching row changes
     * nothing.
     */
    private final EntityDeletionOrUpdateAdapter<ProfileEntity> updateAdapter;
    /**
     * One reusable statement with no WHERE clause, so it sets isPremium on all rows of the table;
     * each acquire must be paired with a release.
     */
    private final SharedSQLiteStatement updatePremiumStatement;

    public ProfileDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new EntityInsertionAdapter<ProfileEntity>(database) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 7 follow this column order, and bind below must fill them in
                // the same order.
                return "INSERT OR REPLACE INTO `profile` (`id`,`name`,`batteryCharge`,`avatarUrl`,`arePushNotificationsEnabled`,`backgroundColor`,`isPremium`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ProfileEntity value) {
                // Null strings are bound as SQL NULL, while the int fields batteryCharge and
                // backgroundColor are bound directly.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                statement.bindLong(3, value.getBatteryCharge());
                if (value.getAvatarUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getAvatarUrl());
                }
                final int _tmp;
                // Booleans are stored as integers, true as 1 and false as 0; the readers turn any
                // non-zero value back into true.
                _tmp = value.arePushNotificationsEnabled() ? 1 : 0;
                statement.bindLong(5, _tmp);
                statement.bindLong(6, value.getBackgroundColor());
                final int _tmp_1;
                _tmp_1 = value.isPremium() ? 1 : 0;
                statement.bindLong(7, _tmp_1);
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<ProfileEntity>(database) {
            @Override
            public String createQuery() {
                // The id appears twice: placeholder 1 sets it and placeholder 8 in the WHERE
                // clause selects the row. Both get the same value, so the key itself never
                // changes.
                return "UPDATE OR ABORT `profile` SET `id` = ?,`name` = ?,`batteryCharge` = ?,`avatarUrl` = ?,`arePushNotificationsEnabled` = ?,`backgroundColor` = ?,`isPremium` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ProfileEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                statement.bindLong(3, value.getBatteryCharge());
                if (value.getAvatarUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getAvatarUrl());
                }
                final int _tmp;
                _tmp = value.arePushNotificationsEnabled() ? 1 : 0;
                statement.bindLong(5, _tmp);
                statement.bindLong(6, value.getBackgroundColor());
                final int _tmp_1;
                _tmp_1 = value.isPremium() ? 1 : 0;
                statement.bindLong(7, _tmp_1);
                // Placeholder 8 repeats the id for the WHERE clause; if the id is null, `id =
                // NULL` matches no row in SQL, so nothing is updated.
                if (value.getId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getId());
                }
            }
        };
        updatePremiumStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE profile SET isPremium = ?";
            }
        };
    }

    @Override
    public Completable updatePremiumStatus(final boolean isPremium) {
        // fromCallable defers the work until subscription; the Void result is discarded, and
        // completion signals that the update ran.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The statement is acquired and bound before the transaction begins, and the 1/0
                // mapping is the same one the adapters use.
                SupportSQLiteStatement _stmt = updatePremiumStatement.acquire();
                int _argIndex = 1;
                final int _tmp;
                _tmp = isPremium ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                database.beginTransaction();
                try {
                    // database.setTransactionSuccessful() is reached only if this executes without throwing. database.endTransaction()
                    // and the release run on every path, so the shared statement is handed back
                    // even on failure.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    updatePremiumStatement.release(_stmt);
                }
            }
        });
    }

    @Override
    public Single<ProfileEntity> get() {
        // The query object is acquired once per call to get() and reused by every subscription. It
        // is released only in finalize, when the callable is garbage-collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM profile", 0);
        return RxRoom.createSingle(new Callable<ProfileEntity>() {
            @Override
            public ProfileEntity call() throws Exception {
                // Only the first row is read; any further rows are ignored.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are looked up by name, so the order that SELECT * returns does not
                    // matter, and a missing column throws.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBatteryCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCharge");
                    final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
                    final int _cursorIndexOfArePushNotificationsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "arePushNotificationsEnabled");
                    final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
                    final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
                    final ProfileEntity _result;
                    if(_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final int _tmpBatteryCharge;
                        _tmpBatteryCharge = _cursor.getInt(_cursorIndexOfBatteryCharge);
                        final String _tmpAvatarUrl;
                        _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
                        final boolean _tmpArePushNotificationsEnabled;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfArePushNotificationsEnabled);
                        _tmpArePushNotificationsEnabled = _tmp != 0;
                        final int _tmpBackgroundColor;
                        _tmpBackgroundColor = _cursor.getInt(_cursorIndexOfBackgroundColor);
                        final boolean _tmpIsPremium;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPremium);
                        _tmpIsPremium = _tmp_1 != 0;
                        _result = new ProfileEntity(_tmpId,_tmpName,_tmpBatteryCharge,_tmpAvatarUrl,_tmpArePushNotificationsEnabled,_tmpBackgroundColor,_tmpIsPremium);
                    } else {
                        _result = null;
                    }
                    // An empty table makes the Single fail with EmptyResultSetException instead of
                    // emitting null.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
    public void insertSynchronous(ProfileEntity profile) {
        // Throws if called from inside a suspending transaction, where this blocking call is not
        // allowed.
        database.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the write back.
        database.beginTransaction();
        try {
            insertAdapter.insert(profile);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Single<Boolean> getPremiumStatus() {
        // Reads only the isPremium column of the first row.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT isPremium FROM profile", 0);
        return RxRoom.createSingle(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    Boolean isPremiumProfile = null;
                    Integer value;
                    if (cursor.moveToFirst()) {
                        // For example, a stored 1 gives true and a 0 gives false. A NULL cell or
                        // an empty table leaves isPremiumProfile null, and the Single then fails
                        // with EmptyResultSetException.
                        value = cursor.isNull(0) ? null : cursor.getInt(0);
                        if (value != null) {
                            isPremiumProfile = value != 0;
                        }
                    }
                    if (isPremiumProfile == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
                    }
                    return isPremiumProfile;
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
    public ProfileEntity getSynchronous() {
        // Unlike get(), an empty table returns null here rather than throwing, and saveSynchronous
        // relies on that null to choose insert.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM profile", 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBatteryCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCharge");
            final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
            final int _cursorIndexOfArePushNotificationsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "arePushNotificationsEnabled");
            final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
            final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
            final ProfileEntity _result;
            if(_cursor.moveToFirst()) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final int _tmpBatteryCharge;
                _tmpBatteryCharge = _cursor.getInt(_cursorIndexOfBatteryCharge);
                final String _tmpAvatarUrl;
                _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
                final boolean _tmpArePushNotificationsEnabled;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfArePushNotificationsEnabled);
                _tmpArePushNotificationsEnabled = _tmp != 0;
                final int _tmpBackgroundColor;
                _tmpBackgroundColor = _cursor.getInt(_cursorIndexOfBackgroundColor);
                final boolean _tmpIsPremium;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPremium);
                _tmpIsPremium = _tmp_1 != 0;
                _result = new ProfileEntity(_tmpId,_tmpName,_tmpBatteryCharge,_tmpAvatarUrl,_tmpArePushNotificationsEnabled,_tmpBackgroundColor,_tmpIsPremium);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The query is released as soon as the read ends, because this method uses it only
            // once.
            _statement.release();
        }
    }

    @Override
    public void saveSynchronous(ProfileEntity profile) {
        // The outer transaction covers getSynchronous and the following insert or update, whose
        // own begin and end calls nest inside it. Nothing is committed until this one ends
        // successfully, and a failure at any step rolls back the whole save.
        database.beginTransaction();
        try {
            super.saveSynchronous(profile);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Single<Boolean> has() {
        // EXISTS yields one row holding 1 when the table has any row and 0 when it is empty, so
        // the Single emits true or false.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM profile)", 0);
        return RxRoom.createSingle(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    Boolean hasProfile = null;
                    Integer value;
                    if (cursor.moveToFirst()) {
                        value = cursor.isNull(0) ? null : cursor.getInt(0);
                        if (value != null) {
                            hasProfile = value != 0;
                        }
                    }
                    if (hasProfile == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
                    }
                    return hasProfile;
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
    public void updateSynchronous(ProfileEntity profile) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle returns the number of changed rows, which is discarded. Under UPDATE OR ABORT
            // a constraint failure throws, and the finally block then rolls back.
            updateAdapter.handle(profile);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Flowable<ProfileEntity> observe() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM profile", 0);
        // The callable runs on subscription and again each time the profile table is reported
        // changed, reading the first row each time.
        return RxRoom.createFlowable(this.database, false, new String[]{"profile"}, new Callable<ProfileEntity>() {
            @Override
            public ProfileEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBatteryCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCharge");
                    final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
                    final int _cursorIndexOfArePushNotificationsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "arePushNotificationsEnabled");
                    final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
                    final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
                    final ProfileEntity _result;
                    if(_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final int _tmpBatteryCharge;
                        _tmpBatteryCharge = _cursor.getInt(_cursorIndexOfBatteryCharge);
                        final String _tmpAvatarUrl;
                        _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
                        final boolean _tmpArePushNotificationsEnabled;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfArePushNotificationsEnabled);
                        _tmpArePushNotificationsEnabled = _tmp != 0;
                        final int _tmpBackgroundColor;
                        _tmpBackgroundColor = _cursor.getInt(_cursorIndexOfBackgroundColor);
                        final boolean _tmpIsPremium;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPremium);
                        _tmpIsPremium = _tmp_1 != 0;
                        _result = new ProfileEntity(_tmpId,_tmpName,_tmpBatteryCharge,_tmpAvatarUrl,_tmpArePushNotificationsEnabled,_tmpBackgroundColor,_tmpIsPremium);
                    } else {
                        // With an empty table the callable yields null instead of throwing as
                        // get() does.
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
