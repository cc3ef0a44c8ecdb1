/*
 * Supplies PlaceRepository for Dagger: get() fetches a PlaceApi from the provider and passes it
 * with the held DataModule to provideFilter, which calls DataModule.provideRemoteDataSource and
 * returns its result unchanged.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.data.network.api.PlaceApi;
import com.dradario.familytracker.data.repository.PlaceRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FilterFactory implements Factory<PlaceRepository> {
    private final DataModule module;
    /**
     * The PlaceApi provider is read lazily, on each get(), not when the factory is built.
     */
    private final Provider<PlaceApi> source;

    @Override
    public PlaceRepository get() {
        return provideFilter(module, source.get());
    }

    public FilterFactory(DataModule module, Provider<PlaceApi> source) {
        this.module = module;
        this.source = source;
    }

    public static FilterFactory create(DataModule module, Provider<PlaceApi> source) {
        return new FilterFactory(module, source);
    }

    /**
     * Throws NullPointerException with the message below when the module returns null.
     */
    public static PlaceRepository provideFilter(DataModule module, PlaceApi source) {
        return Preconditions.checkNotNull(module.provideRemoteDataSource(source), "Cannot return null from a non-@Nullable @Provides method");
    }
}
