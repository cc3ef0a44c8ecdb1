/*
 * Supplies PlaceDao for Dagger by handing a TrackerDatabase, fetched from its provider on every
 * get(), to DataModule.provideDao through the static provideDao. Nothing is cached here, so how
 * many DAOs exist depends on the database provider and the module.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.db.TrackerDatabase;
import com.dradario.familytracker.group.data.local.dao.PlaceDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaoFactory implements Factory<PlaceDao> {
    private final DataModule module;
    private final Provider<TrackerDatabase> database;

    @Override
    public PlaceDao get() {
        return provideDao(module, database.get());
    }

    public DaoFactory(DataModule module, Provider<TrackerDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static DaoFactory create(DataModule module, Provider<TrackerDatabase> database) {
        return new DaoFactory(module, database);
    }

    /**
     * A null from the module surfaces as NullPointerException with the message below.
     */
    public static PlaceDao provideDao(DataModule module, TrackerDatabase database) {
        return Preconditions.checkNotNull(module.provideDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }
}
