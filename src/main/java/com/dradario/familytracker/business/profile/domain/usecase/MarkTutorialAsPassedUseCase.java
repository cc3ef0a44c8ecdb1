package com.dradario.familytracker.business.profile.domain.usecase;

import com.dradario.familytracker.photo.picker.ProfileProgressRepository;

import io.reactivex.Completable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Records that the map tutorial needs no showing (a member who joined a group by invite skips it).
 */
public final class MarkTutorialAsPassedUseCase implements Function0<Completable> {
    private final ProfileProgressRepository repository;

    public MarkTutorialAsPassedUseCase(ProfileProgressRepository repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Completable invoke() {
        // The repository's tutorial flag is the one GetTutorialNavigationArgument reads.
        return this.repository.markProfileCreated();
    }
}
