/*
 * Supplies PlacesLocalDataSource for Dagger by passing a PlaceDao, fetched from its provider on
 * every get(), to DataModule.provideLocalDataSource via the static provideMapper. DaoFactory
 * produces the same PlaceDao type this factory consumes, built from a TrackerDatabase.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.group.data.local.dao.PlaceDao;
import com.dradario.familytracker.business.groups.data.local.datasource.PlacesLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapperFactory implements Factory<PlacesLocalDataSource> {
    private final DataModule module;
    private final Provider<PlaceDao> source;

    @Override
    public PlacesLocalDataSource get() {
        return provideMapper(module, source.get());
    }

    public MapperFactory(DataModule module, Provider<PlaceDao> source) {
        this.module = module;
        this.source = source;
    }

    public static MapperFactory create(DataModule module, Provider<PlaceDao> source) {
        return new MapperFactory(module, source);
    }

    /**
     * Each call asks the module again; a null result throws NullPointerException with the message
     * below.
     */
    public static PlacesLocalDataSource provideMapper(DataModule module, PlaceDao source) {
        return Preconditions.checkNotNull(module.provideLocalDataSource(source), "Cannot return null from a non-@Nullable @Provides method");
    }
}
