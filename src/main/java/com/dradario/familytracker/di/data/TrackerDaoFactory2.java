/*
 * Supplies the LocationHistoryStore by asking TrackerModule, which returns the store exposed by
 * the TrackerDatabase taken from the stored provider; a null return becomes a NullPointerException
 * with the standard message.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.data.dao.LocationHistoryStore;
import com.dradario.familytracker.db.TrackerDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class contains static factory methods to create instances of {@code LocationHistoryStore}.
 */
public final class TrackerDaoFactory2 implements Factory<LocationHistoryStore> {
    private final Provider<TrackerDatabase> databaseProvider;

    public TrackerDaoFactory2(Provider<TrackerDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static LocationHistoryStore proxyProvideTrackerDao(TrackerDatabase database) {
        return Preconditions.checkNotNull(TrackerModule.instance.provideTrackerDao(database),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TrackerDaoFactory2 create(Provider<TrackerDatabase> databaseProvider) {
        return new TrackerDaoFactory2(databaseProvider);
    }

    @Override
    public LocationHistoryStore get() {
        // Resolves the database on every call; the module only calls locationHistoryStore() on it,
        // so whether the store is reused depends on the database.
        return proxyProvideTrackerDao(databaseProvider.get());
    }
}
