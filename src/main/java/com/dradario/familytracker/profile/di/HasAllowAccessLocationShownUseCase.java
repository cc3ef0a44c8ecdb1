/*
 * Wraps one ProfileLocalRepository read as a no-argument Kotlin function: invoking it returns the
 * repository's isNotificationsAllowed Single, which SplashViewModel uses to choose between the map
 * tutorial and the default screen.
 */
package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.photo.picker.ProfileLocalRepository;

import io.reactivex.Single;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Answers whether the allow-location screen has already been shown.
 */
public final class HasAllowAccessLocationShownUseCase implements Function0<Single<Boolean>> {
    private final ProfileLocalRepository repository;

    public HasAllowAccessLocationShownUseCase(ProfileLocalRepository repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Single<Boolean> invoke() {
        return this.repository.isNotificationsAllowed();
    }
}
