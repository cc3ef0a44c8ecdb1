/*
 * Stores the onboarding-passed flag by handing it to
 * ProfileProgressRepository.setOnboardingPassed. The boxed invoke satisfies Function1 and unboxes
 * into the primitive overload.
 */
package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.photo.picker.ProfileProgressRepository;

import io.reactivex.Completable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateProfileProgressUseCase implements Function1<Boolean, Completable> {
    private final ProfileProgressRepository repository;

    public UpdateProfileProgressUseCase(ProfileProgressRepository repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
    }

    public Completable invoke(boolean isPassed) {
        return this.repository.setOnboardingPassed(isPassed);
    }

    @Override
    public Completable invoke(Boolean isPassed) {
        // Unboxing a null Boolean throws NullPointerException before the repository is reached.
        return invoke(isPassed.booleanValue());
    }
}
