/*
 * Static helper only: passes a PlacesRepository to
 * DataModule.provideNotifyPlaceBorderCrossedUseCase and returns the resulting
 * NotifyPlaceBorderCrossedUseCase, throwing NullPointerException if the module returns null; the
 * class has no Factory or get().
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.business.map.domain.usecase.NotifyPlaceBorderCrossedUseCase;
import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;
import dagger.internal.Preconditions;

public final class SyncUseCaseFactory {
    public static NotifyPlaceBorderCrossedUseCase provideSyncUseCase(DataModule module, PlacesRepository placesRepository) {
        return Preconditions.checkNotNull(module.provideNotifyPlaceBorderCrossedUseCase(placesRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
