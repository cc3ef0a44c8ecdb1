/*
 * Supplies a HistoryItemDataSource: get() takes a LocationHistoryStore from the stored provider,
 * and TrackerModule wraps it in a new HistoryItemDataSourceImpl. The proxy throws
 * NullPointerException with the standard message if the module returns null.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.data.dao.LocationHistoryStore;
import com.dradario.familytracker.location.datasource.HistoryItemDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class contains static factory methods to create instances of {@code HistoryItemDataSource}.
 */
public final class TrackerRepositoryFactory implements Factory<HistoryItemDataSource> {
    private final Provider<LocationHistoryStore> daoProvider;

    public TrackerRepositoryFactory(Provider<LocationHistoryStore> daoProvider) {
        this.daoProvider = daoProvider;
    }

    /**
     * Static, so callers holding a store can build the data source without a factory instance.
     */
    public static HistoryItemDataSource proxyProvideTrackerRepository(LocationHistoryStore dao) {
        return Preconditions.checkNotNull(TrackerModule.instance.provideTrackerRepository(dao),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HistoryItemDataSource get() {
        return proxyProvideTrackerRepository(daoProvider.get());
    }
}
