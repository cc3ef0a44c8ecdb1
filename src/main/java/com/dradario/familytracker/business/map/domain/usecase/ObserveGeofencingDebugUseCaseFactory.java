/*
 * Dagger factory for ObserveGeofencingDebugUseCase that holds one provider for the debug DAO and
 * one for the places repository. The static newInstance builds the use case straight from both
 * dependencies, and create wraps the two providers into a factory.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;
import com.dradario.familytracker.data.dao.GeofencingDebugDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ObserveGeofencingDebugUseCaseFactory implements Factory<ObserveGeofencingDebugUseCase> {

    private final Provider<GeofencingDebugDao> geofencingDebugDaoProvider;
    private final Provider<PlacesRepository> placesRepositoryProvider;

    public ObserveGeofencingDebugUseCaseFactory(Provider<GeofencingDebugDao> geofencingDebugDaoProvider,
                                                Provider<PlacesRepository> placesRepositoryProvider) {
        this.geofencingDebugDaoProvider = geofencingDebugDaoProvider;
        this.placesRepositoryProvider = placesRepositoryProvider;
    }

    @Override
    public ObserveGeofencingDebugUseCase get() {
        // Both dependencies are read from their providers on every call, and a new use case is
        // built each time. Whether DAO or repository instances are shared therefore depends on how
        // those providers are scoped.
        return newInstance(geofencingDebugDaoProvider.get(), placesRepositoryProvider.get());
    }

    public static ObserveGeofencingDebugUseCase newInstance(GeofencingDebugDao geofencingDebugDao, PlacesRepository placesRepository) {
        return new ObserveGeofencingDebugUseCase(geofencingDebugDao, placesRepository);
    }

    public static ObserveGeofencingDebugUseCaseFactory create(Provider<GeofencingDebugDao> geofencingDebugDaoProvider,
                                                              Provider<PlacesRepository> placesRepositoryProvider) {
        // The argument order must stay DAO first, then repository, to match the constructor.
        return new ObserveGeofencingDebugUseCaseFactory(geofencingDebugDaoProvider, placesRepositoryProvider);
    }
}
