/*
 * Builds the app's Room database named "family_tracker_db" from a context, through one stateless
 * INSTANCE whose constructor is private.
 */
package com.dradario.familytracker.di2;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dradario.familytracker.db.TrackerDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseProvider {
    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    private DatabaseProvider() {
    }

    public final TrackerDatabase buildDatabase(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        RoomDatabase.Builder builder = Room.databaseBuilder(context, TrackerDatabase.class, "family_tracker_db");
        // If the stored schema version has no migration path, Room drops and recreates the tables
        // instead of failing, and the data stored in them is lost.
        builder.fallbackToDestructiveMigration();
        RoomDatabase build = builder.build();
        // Throws if build() returned null; the string is only the message text.
        Intrinsics.checkExpressionValueIsNotNull(build, "Room.databaseBuilder(con\u2026on()\n            .build()");
        // The cast holds because the builder was created for TrackerDatabase.class.
        return (TrackerDatabase) build;
    }
}
