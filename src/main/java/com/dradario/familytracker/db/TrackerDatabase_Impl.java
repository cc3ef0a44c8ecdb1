/*
 * Builds the SQLite schema behind TrackerDatabase and hands out its data access objects.
 * createOpenHelper gives Room's open helper a delegate that does four jobs: it creates the eight
 * tables on first open and drops them when Room rebuilds the schema. After a migration it checks
 * every table's shape, and on each open it attaches the database and starts the invalidation
 * tracker. The tracker watches the same eight tables, so Flowable queries run again after writes.
 * Each getter builds its object once, on the first call, under this instance's lock.
 */
package com.dradario.familytracker.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dradario.familytracker.data.dao.GeofenceDebugDao;
import com.dradario.familytracker.data.dao.GeofencingDebugDao;
import com.dradario.familytracker.data.dao.HistoryDaoImpl;
import com.dradario.familytracker.data.dao.LocationDebugDao;
import com.dradario.familytracker.data.dao.LocationDebugDaoImpl;
import com.dradario.familytracker.data.dao.LocationHistoryDao;
import com.dradario.familytracker.data.dao.LocationHistoryStore;
import com.dradario.familytracker.data.dao.ProfileLocationDao;
import com.dradario.familytracker.data.dao.ProfileLocationDao_Impl;
import com.dradario.familytracker.data.dao.RoomLocationHistoryDao;
import com.dradario.familytracker.group.data.local.dao.GroupsDao;
import com.dradario.familytracker.group.data.local.dao.GroupsDao_Impl;
import com.dradario.familytracker.group.data.local.dao.PlaceDao;
import com.dradario.familytracker.group.data.local.dao.PlaceDao_Impl;
import com.dradario.familytracker.profile.dao.ProfileDao;
import com.dradario.familytracker.profile.dao.ProfileDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room implementation of TrackerDatabase, written in the shape of Room's generated code (the build
 * runs no annotation processor). Schema version 1.
 */
public final class TrackerDatabase_Impl extends TrackerDatabase {
  /**
   * These fields are volatile so that an object built under the lock in its getter is seen fully
   * built by threads that read the field without the lock. Each field stays null until the first
   * request.
   */
  private volatile ProfileDao _profileDao;
  private volatile GroupsDao _groupsDao;
  private volatile PlaceDao _placeDao;
  private volatile LocationHistoryStore _locationHistoryStore;
  private volatile LocationHistoryDao _locationHistoryDao;
  private volatile LocationDebugDao _locationDebugDao;
  private volatile GeofencingDebugDao _geofencingDebugDao;
  private volatile ProfileLocationDao _profileLocationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to Delegate is the schema version, which RoomOpenHelper compares with the file's
    // version to choose between creating, migrating or nothing. The first trailing string must
    // equal the hash written into room_master_table below, or the open is refused.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only when the file has no schema yet, and IF NOT EXISTS keeps a second run from
        // failing. Each column's type and NOT NULL flag must match validateMigration below, column
        // for column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`id` TEXT NOT NULL, `name` TEXT, `batteryCharge` INTEGER NOT NULL, `avatarUrl` TEXT, `arePushNotificationsEnabled` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `groups` (`id` TEXT NOT NULL, `name` TEXT, `isPremium` INTEGER NOT NULL, `members` BLOB, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `places` (`id` TEXT NOT NULL, `groupId` TEXT, `name` TEXT, `address` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `radius` REAL NOT NULL, `type` TEXT, PRIMARY KEY(`id`))");
        // The key is composite, so the same id and group at two different timestamps are two rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `history_items` (`id` TEXT NOT NULL, `groupId` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `timestamp` INTEGER NOT NULL, `date` TEXT, `state` TEXT, `address` TEXT, `placeId` TEXT, PRIMARY KEY(`id`, `groupId`, `timestamp`))");
        // One row per id per group; a second row with the same pair clashes with the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `group_locations_history` (`id` TEXT NOT NULL, `groupId` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`id`, `groupId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `location_debug` (`date` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `historyState` TEXT, `speed` REAL NOT NULL, `placeId` TEXT, `accuracy` REAL NOT NULL, `altitude` REAL NOT NULL, PRIMARY KEY(`date`))");
        // The key order is timestamp, action, placeId, which is not the order of the columns. The
        // key positions in validateMigration follow this order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `geofencing_debug` (`action` TEXT NOT NULL, `placeId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `status` TEXT, PRIMARY KEY(`timestamp`, `action`, `placeId`))");
        // Keyed by date alone, which is why inserts of the same fix time replace each other in
        // ProfileLocationDao_Impl.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profile_locations` (`date` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `sendState` TEXT, `state` TEXT, `speed` REAL NOT NULL, `accuracy` REAL NOT NULL, `altitude` REAL NOT NULL, `placeId` TEXT, PRIMARY KEY(`date`))");
        // Room's bookkeeping table; its single row, id 42, holds the identity hash that is checked
        // on every open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE keeps exactly one row at id 42 even if this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5138ef07af47325f8c19984377b021d2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this to remove the app's tables, as when it rebuilds the schema on a
        // destructive migration; room_master_table is not dropped here.
        _db.execSQL("DROP TABLE IF EXISTS `profile`");
        _db.execSQL("DROP TABLE IF EXISTS `groups`");
        _db.execSQL("DROP TABLE IF EXISTS `places`");
        _db.execSQL("DROP TABLE IF EXISTS `history_items`");
        _db.execSQL("DROP TABLE IF EXISTS `group_locations_history`");
        _db.execSQL("DROP TABLE IF EXISTS `location_debug`");
        _db.execSQL("DROP TABLE IF EXISTS `geofencing_debug`");
        _db.execSQL("DROP TABLE IF EXISTS `profile_locations`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Passes the creation on to callbacks added on the builder; mCallbacks is null when none
        // were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Storing the open database and starting the invalidation tracker before the callbacks run
        // lets callback code work with a ready database whose changes observers see.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after a migration. For each table it builds the expected TableInfo from the entity's
      // columns, reads the actual one from the file, and throws with both descriptions if they
      // differ.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity is the column count. Each Column takes the name, the affinity, notNull, the
        // position in the primary key (0 means not in the key), a default value and an origin.
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(7);
        // Key position 1 matches PRIMARY KEY(id); name has notNull false to match its nullable
        // TEXT column in createAllTables.
        _columnsProfile.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("batteryCharge", new TableInfo.Column("batteryCharge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("arePushNotificationsEnabled", new TableInfo.Column("arePushNotificationsEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("backgroundColor", new TableInfo.Column("backgroundColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoProfile = new TableInfo("profile", _columnsProfile, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingProfile = TableInfo.read(_db, "profile");
        // equals compares columns, foreign keys and indices, so one added, dropped or retyped
        // column fails the open.
        if (! _infoProfile.equals(_existingProfile)) {
          throw new IllegalStateException("Migration didn't properly handle profile(com.dradario.familytracker.business.profile.data.local.model.ProfileEntity).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        final HashMap<String, TableInfo.Column> _columnsGroups = new HashMap<String, TableInfo.Column>(4);
        _columnsGroups.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("members", new TableInfo.Column("members", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoGroups = new TableInfo("groups", _columnsGroups, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingGroups = TableInfo.read(_db, "groups");
        if (! _infoGroups.equals(_existingGroups)) {
          throw new IllegalStateException("Migration didn't properly handle groups(com.dradario.familytracker.business.groups.data.local.entity.GroupEntity).\n"
                  + " Expected:\n" + _infoGroups + "\n"
                  + " Found:\n" + _existingGroups);
        }
        final HashMap<String, TableInfo.Column> _columnsPlaces = new HashMap<String, TableInfo.Column>(8);
        _columnsPlaces.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("radius", new TableInfo.Column("radius", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoPlaces = new TableInfo("places", _columnsPlaces, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingPlaces = TableInfo.read(_db, "places");
        if (! _infoPlaces.equals(_existingPlaces)) {
          throw new IllegalStateException("Migration didn't properly handle places(com.dradario.familytracker.business.groups.data.local.entity.PlaceEntity).\n"
                  + " Expected:\n" + _infoPlaces + "\n"
                  + " Found:\n" + _existingPlaces);
        }
        final HashMap<String, TableInfo.Column> _columnsHistoryItems = new HashMap<String, TableInfo.Column>(9);
        _columnsHistoryItems.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // groupId at key position 2 and timestamp at 3 rebuild PRIMARY KEY(id, groupId,
        // timestamp).
        _columnsHistoryItems.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryItems.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryItems.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryItems.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        // Here date is nullable TEXT, while group_locations_history and profile_locations store
        // date as INTEGER NOT NULL.
        _columnsHistoryItems.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryItems.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryItems.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryItems.put("placeId", new TableInfo.Column("placeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoHistoryItems = new TableInfo("history_items", _columnsHistoryItems, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingHistoryItems = TableInfo.read(_db, "history_items");
        if (! _infoHistoryItems.equals(_existingHistoryItems)) {
          throw new IllegalStateException("Migration didn't properly handle history_items(com.dradario.familytracker.history.data.HistoryItemEntity).\n"
                  + " Expected:\n" + _infoHistoryItems + "\n"
                  + " Found:\n" + _existingHistoryItems);
        }
        final HashMap<String, TableInfo.Column> _columnsGroupLocationsHistory = new HashMap<String, TableInfo.Column>(5);
        _columnsGroupLocationsHistory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupLocationsHistory.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupLocationsHistory.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupLocationsHistory.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupLocationsHistory.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoGroupLocationsHistory = new TableInfo("group_locations_history", _columnsGroupLocationsHistory, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingGroupLocationsHistory = TableInfo.read(_db, "group_locations_history");
        if (! _infoGroupLocationsHistory.equals(_existingGroupLocationsHistory)) {
          throw new IllegalStateException("Migration didn't properly handle group_locations_history(com.dradario.familytracker.history.data.GroupLocationHistoryEntity).\n"
                  + " Expected:\n" + _infoGroupLocationsHistory + "\n"
                  + " Found:\n" + _existingGroupLocationsHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsLocationDebug = new HashMap<String, TableInfo.Column>(8);
        _columnsLocationDebug.put("date", new TableInfo.Column("date", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationDebug.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationDebug.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationDebug.put("historyState", new TableInfo.Column("historyState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationDebug.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationDebug.put("placeId", new TableInfo.Column("placeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationDebug.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationDebug.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoLocationDebug = new TableInfo("location_debug", _columnsLocationDebug, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingLocationDebug = TableInfo.read(_db, "location_debug");
        if (! _infoLocationDebug.equals(_existingLocationDebug)) {
          throw new IllegalStateException("Migration didn't properly handle location_debug(com.dradario.familytracker.history.data.LocationDebugEntity).\n"
                  + " Expected:\n" + _infoLocationDebug + "\n"
                  + " Found:\n" + _existingLocationDebug);
        }
        final HashMap<String, TableInfo.Column> _columnsGeofencingDebug = new HashMap<String, TableInfo.Column>(4);
        // timestamp is key position 1, action 2 and placeId 3, as PRIMARY KEY(timestamp, action,
        // placeId) declares, although action is the table's first column.
        _columnsGeofencingDebug.put("action", new TableInfo.Column("action", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofencingDebug.put("placeId", new TableInfo.Column("placeId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofencingDebug.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofencingDebug.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoGeofencingDebug = new TableInfo("geofencing_debug", _columnsGeofencingDebug, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingGeofencingDebug = TableInfo.read(_db, "geofencing_debug");
        if (! _infoGeofencingDebug.equals(_existingGeofencingDebug)) {
          throw new IllegalStateException("Migration didn't properly handle geofencing_debug(com.dradario.familytracker.history.data.GeofencingDebugEntity).\n"
                  + " Expected:\n" + _infoGeofencingDebug + "\n"
                  + " Found:\n" + _existingGeofencingDebug);
        }
        final HashMap<String, TableInfo.Column> _columnsProfileLocations = new HashMap<String, TableInfo.Column>(9);
        // date is the only key column; sendState and state are nullable in the schema, though
        // ProfileLocationDao_Impl writes them with bindString.
        _columnsProfileLocations.put("date", new TableInfo.Column("date", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileLocations.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileLocations.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileLocations.put("sendState", new TableInfo.Column("sendState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileLocations.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileLocations.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileLocations.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileLocations.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileLocations.put("placeId", new TableInfo.Column("placeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoProfileLocations = new TableInfo("profile_locations", _columnsProfileLocations, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingProfileLocations = TableInfo.read(_db, "profile_locations");
        if (! _infoProfileLocations.equals(_existingProfileLocations)) {
          throw new IllegalStateException("Migration didn't properly handle profile_locations(com.dradario.familytracker.history.data.ProfileLocationEntity).\n"
                  + " Expected:\n" + _infoProfileLocations + "\n"
                  + " Found:\n" + _existingProfileLocations);
        }
      }
    }, "5138ef07af47325f8c19984377b021d2", "1bc28618262eb97e1f124956367c21b6");
    // The file is named by configuration.name, and the RoomOpenHelper above is its callback; the
    // configuration's factory decides which concrete helper is built.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
    // Every table must be listed here; a write to an unlisted table would not wake observers such
    // as observeTheFreshest.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "profile", "groups", "places", "history_items", "group_locations_history", "location_debug", "geofencing_debug", "profile_locations");
  }

  @Override
  public void clearAllTables() {
    // Room throws on the main thread here, because deleting every table blocks.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes share one transaction, so either every table is emptied or, on failure,
      // none is. No table declares foreign keys, so the order of the deletes does not matter.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `profile`");
      _db.execSQL("DELETE FROM `groups`");
      _db.execSQL("DELETE FROM `places`");
      _db.execSQL("DELETE FROM `history_items`");
      _db.execSQL("DELETE FROM `group_locations_history`");
      _db.execSQL("DELETE FROM `location_debug`");
      _db.execSQL("DELETE FROM `geofencing_debug`");
      _db.execSQL("DELETE FROM `profile_locations`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends; the checkpoint copies the write-ahead log into the main
      // file, and its cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If clearAllTables was called within an outer
      // transaction, endTransaction above ends only the nested level, so the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ProfileDao profileDao() {
    // The first read takes no lock. The second check, under the lock, makes two threads that race
    // on the first call build one ProfileDaoImpl between them, and every later call returns that
    // object.
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          // Built with this database, once for the lifetime of this instance.
          _profileDao = new ProfileDaoImpl(this);
        }
        return _profileDao;
      }
    }
  }

  @Override
  public GroupsDao groupsDao() {
    if (_groupsDao != null) {
      return _groupsDao;
    } else {
      synchronized(this) {
        if(_groupsDao == null) {
          // The same pattern as profileDao, with GroupsDao_Impl.
          _groupsDao = new GroupsDao_Impl(this);
        }
        return _groupsDao;
      }
    }
  }

  @Override
  public PlaceDao placeDao() {
    if (_placeDao != null) {
      return _placeDao;
    } else {
      synchronized(this) {
        if(_placeDao == null) {
          // The same pattern, with PlaceDao_Impl.
          _placeDao = new PlaceDao_Impl(this);
        }
        return _placeDao;
      }
    }
  }

  @Override
  public LocationHistoryStore locationHistoryStore() {
    if (_locationHistoryStore != null) {
      return _locationHistoryStore;
    } else {
      synchronized(this) {
        if(_locationHistoryStore == null) {
          // LocationHistoryStore is served by HistoryDaoImpl.
          _locationHistoryStore = new HistoryDaoImpl(this);
        }
        return _locationHistoryStore;
      }
    }
  }

  @Override
  public LocationHistoryDao locationHistoryDao() {
    if (_locationHistoryDao != null) {
      return _locationHistoryDao;
    } else {
      synchronized(this) {
        if(_locationHistoryDao == null) {
          // RoomLocationHistoryDao is the concrete class behind LocationHistoryDao's save and
          // saveSynchronously.
          _locationHistoryDao = new RoomLocationHistoryDao(this);
        }
        return _locationHistoryDao;
      }
    }
  }

  @Override
  public LocationDebugDao locationDebugDao() {
    if (_locationDebugDao != null) {
      return _locationDebugDao;
    } else {
      synchronized(this) {
        if(_locationDebugDao == null) {
          // The same pattern, with LocationDebugDaoImpl.
          _locationDebugDao = new LocationDebugDaoImpl(this);
        }
        return _locationDebugDao;
      }
    }
  }

  @Override
  public GeofencingDebugDao geofencingDebugDao() {
    if (_geofencingDebugDao != null) {
      return _geofencingDebugDao;
    } else {
      synchronized(this) {
        if(_geofencingDebugDao == null) {
          // GeofenceDebugDao is the concrete GeofencingDebugDao, built once like the others.
          _geofencingDebugDao = new GeofenceDebugDao(this);
        }
        return _geofencingDebugDao;
      }
    }
  }

  @Override
  public ProfileLocationDao profileLocationDao() {
    if (_profileLocationDao != null) {
      return _profileLocationDao;
    } else {
      synchronized(this) {
        if(_profileLocationDao == null) {
          // ProfileLocationDao_Impl compiles its insert adapter and delete statement in its
          // constructor, so building it once here means they are compiled once.
          _profileLocationDao = new ProfileLocationDao_Impl(this);
        }
        return _profileLocationDao;
      }
    }
  }
}
