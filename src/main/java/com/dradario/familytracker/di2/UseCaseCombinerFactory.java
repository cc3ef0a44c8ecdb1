/*
 * Joins the PlaceRepository type that FilterFactory yields from a PlaceApi with the
 * PlacesLocalDataSource type that MapperFactory yields from a PlaceDao, producing a
 * PlacesRepository through DataModule.providePlacesRepository. The types line up as a chain from
 * Retrofit and TrackerDatabase up to PlacesRepository, which SyncUseCaseFactory then takes
 * further.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.business.groups.data.local.datasource.PlacesLocalDataSource;
import com.dradario.familytracker.data.repository.PlaceRepository;
import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseCombinerFactory implements Factory<PlacesRepository> {
    private final DataModule module;
    /**
     * Both providers are read in get() on each call, firstUseCase before secondUseCase; nothing is
     * cached, so each get() gets new parts if the providers build new ones.
     */
    private final Provider<PlaceRepository> firstUseCase;
    private final Provider<PlacesLocalDataSource> secondUseCase;

    @Override
    public PlacesRepository get() {
        return provideCombined(module, firstUseCase.get(), secondUseCase.get());
    }

    public UseCaseCombinerFactory(DataModule module, Provider<PlaceRepository> firstUseCase, Provider<PlacesLocalDataSource> secondUseCase) {
        this.module = module;
        this.firstUseCase = firstUseCase;
        this.secondUseCase = secondUseCase;
    }

    public static UseCaseCombinerFactory create(DataModule module, Provider<PlaceRepository> firstUseCase, Provider<PlacesLocalDataSource> secondUseCase) {
        return new UseCaseCombinerFactory(module, firstUseCase, secondUseCase);
    }

    /**
     * A null from providePlacesRepository throws NullPointerException with the message below.
     */
    public static PlacesRepository provideCombined(DataModule module, PlaceRepository firstUseCase, PlacesLocalDataSource secondUseCase) {
        return Preconditions.checkNotNull(module.providePlacesRepository(firstUseCase, secondUseCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
