package com.dradario.custompromos.session;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public final class UserActivityDatabase_Impl extends UserActivityDatabase {
  private volatile UserActivityDao _userActivityDao;

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper a(androidx.room.DatabaseConfiguration configuration) {
    // Builds the open helper from the SQL callbacks below and hands it to the configured factory.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.a(1) {
      @Override
      public void a(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The id is AUTOINCREMENT, and date, lengthInSeconds and sessionId are all NOT NULL
        // INTEGER columns.
        _db.b("CREATE TABLE IF NOT EXISTS `UserActivityEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `lengthInSeconds` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL)");
        _db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 keeps the identity hash. The same literal is passed again as the first string
        // after this callback.
        _db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"16fa75b7384f2f4ce083739372b390bb\")");
      }

      @Override
      public void b(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Drops only UserActivityEntity. room_master_table stays.
        _db.b("DROP TABLE IF EXISTS `UserActivityEntity`");
      }

      @Override
      protected void c(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (UserActivityDatabase_Impl.this.h != null) {
          int _size = UserActivityDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.b) UserActivityDatabase_Impl.this.h.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void d(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        UserActivityDatabase_Impl.this.a_7 = _db;
        UserActivityDatabase_Impl.this.a(_db);
        if (UserActivityDatabase_Impl.this.h != null) {
          int _size = UserActivityDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.b) UserActivityDatabase_Impl.this.h.get(_i)).c(_db);
          }
        }
      }

      @Override
      protected void h(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // These expected columns must match the CREATE TABLE above in name, type, non-null flag
        // and primary key position. Only id has position 1.
        final HashMap<String, TableInfo.a> _columnsUserActivityEntity = new HashMap<String, TableInfo.a>(4);
        _columnsUserActivityEntity.put("id", new TableInfo.a("id", "INTEGER", true, 1));
        _columnsUserActivityEntity.put("date", new TableInfo.a("date", "INTEGER", true, 0));
        _columnsUserActivityEntity.put("lengthInSeconds", new TableInfo.a("lengthInSeconds", "INTEGER", true, 0));
        _columnsUserActivityEntity.put("sessionId", new TableInfo.a("sessionId", "INTEGER", true, 0));
        final HashSet<TableInfo.b> _foreignKeysUserActivityEntity = new HashSet<TableInfo.b>(0);
        final HashSet<TableInfo.d> _indicesUserActivityEntity = new HashSet<TableInfo.d>(0);
        final TableInfo _infoUserActivityEntity = new TableInfo("UserActivityEntity", _columnsUserActivityEntity, _foreignKeysUserActivityEntity, _indicesUserActivityEntity);
        final TableInfo _existingUserActivityEntity = TableInfo.a(_db, "UserActivityEntity");
        // Any difference between the expected and existing table description throws
        // IllegalStateException with both descriptions in the message.
        if (! _infoUserActivityEntity.equals(_existingUserActivityEntity)) {
          throw new IllegalStateException("Migration didn't properly handle UserActivityEntity(com.dradario.custompromos.session.UserActivityEntity).\n"
                  + " Expected:\n" + _infoUserActivityEntity + "\n"
                  + " Found:\n" + _existingUserActivityEntity);
        }
      }
    }, "16fa75b7384f2f4ce083739372b390bb", "2137d3d186eace10a3e161a298a0b695");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder(configuration.b);
    _sqliteConfigBuilder.a(configuration.c);
    _sqliteConfigBuilder.a(_openHelper);
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.a();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker e() {
    return new InvalidationTracker(this, "UserActivityEntity");
  }

  @Override
  public UserActivityDao userActivityDao() {
    // The volatile field makes this double-checked lazy init hand every caller the same fully
    // built UserActivityDaoImpl.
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
