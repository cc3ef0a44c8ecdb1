package com.dradario.custompromos.session;

import androidx.room.RoomDatabase;

/**
 * The promo library's Room database of finished sessions (file userActivityDb.db, see ConfigManager).
 * Room finds its implementation, UserActivityDatabase_Impl, by name.
 */
public abstract class UserActivityDatabase extends RoomDatabase {

    public abstract UserActivityDao userActivityDao();
}
