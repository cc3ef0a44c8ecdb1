/*
 * No-argument use case that returns the local profile repository's updateNotificationsAllowed
 * Completable unchanged, exposed as a Function0 for injection.
 */
package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.photo.picker.ProfileLocalRepository;
import io.reactivex.Completable;
import kotlin.jvm.functions.Function0;

public final class CompleteOnboarding implements Function0<Completable> {
    private final ProfileLocalRepository onboardingRepository;

    public CompleteOnboarding(ProfileLocalRepository repository) {
        // Held for the object's lifetime and reused by each invoke.
        this.onboardingRepository = repository;
    }

    @Override
    public Completable invoke() {
        return this.onboardingRepository.updateNotificationsAllowed();
    }
}
