/*
 * Room database implementation with one table, UserActivityEntity, at schema version 1.
 * createOpenHelper supplies a delegate that creates or drops the table, records the identity hash
 * in room_master_table, forwards create and open events to registered callbacks, and checks after
 * a migration that the table has the expected shape. The DAO is created lazily once per database
 * instance, and clearAllTables empties the table and compacts the file.
 */
package com.dradario.custompromos.session;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public final class UserActivityDatabase_Impl extends UserActivityDatabase {
  /**
   * volatile lets the unsynchronized first check in userActivityDao see a fully built instance
   * published by another thread.
   */
  private volatile UserActivityDao _userActivityDao;

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserActivityEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `lengthInSeconds` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL)");
        // room_master_table holds the schema identity hash in a single fixed row, which Room
        // compares with the hash passed to the delegate to detect schema changes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"16fa75b7384f2f4ce083739372b390bb\")");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Only the entity table is dropped; room_master_table is left for the INSERT OR REPLACE in
        // createAllTables to overwrite.
        _db.execSQL("DROP TABLE IF EXISTS `UserActivityEntity`");
      }

      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (UserActivityDatabase_Impl.this.mCallbacks != null) {
          int _size = UserActivityDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) UserActivityDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The database handle is stored and the invalidation tracker set up before the user
        // callbacks see the open event.
        UserActivityDatabase_Impl.this.mDatabase = _db;
        UserActivityDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (UserActivityDatabase_Impl.this.mCallbacks != null) {
          int _size = UserActivityDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) UserActivityDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUserActivityEntity = new HashMap<String, TableInfo.Column>(4);
        // TableInfo.Column arguments are name, type, not-null flag and primary-key position, so
        // only id is marked as the first key column.
        _columnsUserActivityEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUserActivityEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0));
        _columnsUserActivityEntity.put("lengthInSeconds", new TableInfo.Column("lengthInSeconds", "INTEGER", true, 0));
        _columnsUserActivityEntity.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserActivityEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserActivityEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserActivityEntity = new TableInfo("UserActivityEntity", _columnsUserActivityEntity, _foreignKeysUserActivityEntity, _indicesUserActivityEntity);
        final TableInfo _existingUserActivityEntity = TableInfo.read(_db, "UserActivityEntity");
        // Any difference in columns, foreign keys or indices between the expected and the actual
        // table aborts opening with this exception.
        if (! _infoUserActivityEntity.equals(_existingUserActivityEntity)) {
          throw new IllegalStateException("Migration didn't properly handle UserActivityEntity(com.dradario.custompromos.session.UserActivityEntity).\n"
                  + " Expected:\n" + _infoUserActivityEntity + "\n"
                  + " Found:\n" + _existingUserActivityEntity);
        }
      }
    }, "16fa75b7384f2f4ce083739372b390bb", "2137d3d186eace10a3e161a298a0b695");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openHelper);
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory from the configuration builds the helper, with the RoomOpenHelper as its
    // callback so the delegate above runs on create, open and upgrade.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only UserActivityEntity is watched for changes.
    return new InvalidationTracker(this, "UserActivityEntity");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block, so the main thread is refused.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UserActivityEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after the transaction has ended, and VACUUM is skipped while
      // an outer transaction is still open, since SQLite cannot vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserActivityDao userActivityDao() {
    // Double-checked locking: later calls return the cached DAO without synchronizing, and the
    // inner check keeps two racing threads from building two instances.
    if (_userActivityDao != null) {
      return _userActivityDao;
    } else {
      synchronized(this) {
        if(_userActivityDao == null) {
          _userActivityDao = new UserActivityDaoImpl(this);
        }
        return _userActivityDao;
      }
    }
  }
}
