/*
 * Fetches the profile location from its repository, as a Kotlin no-argument function that returns
 * an RxJava Maybe.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.business.map.data.repository.ProfileLocationRepository;
import com.dradario.familytracker.map.model.ProfileLocation;
import io.reactivex.Maybe;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ObserveProfileLocationUseCase implements Function0<Maybe<ProfileLocation>> {
    private final ProfileLocationRepository profileLocationRepository;

    public ObserveProfileLocationUseCase(ProfileLocationRepository profileLocationRepository) {
        Intrinsics.checkParameterIsNotNull(profileLocationRepository, "repository");
        this.profileLocationRepository = profileLocationRepository;
    }

    @Override
    public Maybe<ProfileLocation> invoke() {
        // Callers must handle the Maybe completing with no ProfileLocation as well as emitting
        // one. The repository's Maybe is returned as it is.
        return this.profileLocationRepository.getLocation();
    }
}
