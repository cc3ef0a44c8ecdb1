/*
 * Zero-argument function that returns ProfileProgressRepository.isProfileCreated() unchanged,
 * which is the preferences data source's hasInCache() result; it adds no logic.
 */
package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.photo.picker.ProfileProgressRepository;

import io.reactivex.Single;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPassedQuery implements Function0<Single<Boolean>> {
    private final ProfileProgressRepository repository;

    public OnboardingPassedQuery(ProfileProgressRepository repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Single<Boolean> invoke() {
        // A new Single is obtained from the repository on each invoke.
        return this.repository.isProfileCreated();
    }
}
