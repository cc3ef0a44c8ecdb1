/*
 * No-argument use case that returns the Completable from
 * ProfileProgressRepository.markProfileCreated unchanged, exposed as a Function0 so it can be
 * injected and called like a function.
 */
package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.photo.picker.ProfileProgressRepository;
import io.reactivex.Completable;
import kotlin.jvm.functions.Function0;

public final class ProfileResetter implements Function0<Completable> {
    private final ProfileProgressRepository profileProgressRepository;

    public ProfileResetter(ProfileProgressRepository repository) {
        this.profileProgressRepository = repository;
    }

    @Override
    public Completable invoke() {
        return this.profileProgressRepository.markProfileCreated();
    }
}
