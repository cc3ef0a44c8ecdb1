/*
 * Declares the data access objects of the app's database, eight in all. TrackerDatabase_Impl
 * overrides each getter and builds the concrete object the first time it is requested.
 */
package com.dradario.familytracker.db;

import androidx.room.RoomDatabase;

import com.dradario.familytracker.data.dao.GeofencingDebugDao;
import com.dradario.familytracker.data.dao.LocationDebugDao;
import com.dradario.familytracker.data.dao.LocationHistoryDao;
import com.dradario.familytracker.data.dao.LocationHistoryStore;
import com.dradario.familytracker.data.dao.ProfileLocationDao;
import com.dradario.familytracker.group.data.local.dao.GroupsDao;
import com.dradario.familytracker.group.data.local.dao.PlaceDao;
import com.dradario.familytracker.profile.dao.ProfileDao;

/**
 * The app's Room database (file family_tracker_db, see di2.DatabaseProvider). Room finds its
 * implementation, TrackerDatabase_Impl, by name; each DAO getter returns one shared instance.
 */
public abstract class TrackerDatabase extends RoomDatabase {

    public abstract ProfileDao profileDao();

    public abstract GroupsDao groupsDao();

    public abstract PlaceDao placeDao();

    /**
     * Location history has two accessors, a LocationHistoryStore and a LocationHistoryDao;
     * TrackerDatabase_Impl backs them with different classes.
     */
    public abstract LocationHistoryStore locationHistoryStore();

    public abstract LocationHistoryDao locationHistoryDao();

    public abstract LocationDebugDao locationDebugDao();

    /**
     * Its insert emits -1 rather than failing when the same event is already stored.
     */
    public abstract GeofencingDebugDao geofencingDebugDao();

    /**
     * Access to profile_locations, the device's own fixes keyed by their date.
     */
    public abstract ProfileLocationDao profileLocationDao();
}
