/*
 * Use case with no arguments that returns the freshest location kept locally, read through the
 * repository. ProfileLocationRepository stores that location only after an upload to the server
 * succeeds.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.business.map.data.repository.ProfileLocationRepository;
import com.dradario.familytracker.map.model.ProfileLocation;

import io.reactivex.Maybe;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * The freshest location this device has sent; empty before the first one.
 */
public final class GetTheFreshestProfileLocationUseCase implements Function0<Maybe<ProfileLocation>> {
    private final ProfileLocationRepository repository;

    public GetTheFreshestProfileLocationUseCase(ProfileLocationRepository repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Maybe<ProfileLocation> invoke() {
        // getLastLocation and getLocation both read the same freshest record from the local
        // source.
        return repository.getLastLocation();
    }
}
