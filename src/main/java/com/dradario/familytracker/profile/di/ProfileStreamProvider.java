/*
 * Exposes the repository's observeProfile Flowable as a no-argument function, giving callers a
 * profile stream rather than the one-shot Single used by the fetch use cases.
 */
package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.profile.mapper.Profile;
import kotlin.jvm.functions.Function0;

public final class ProfileStreamProvider implements Function0<io.reactivex.Flowable<Profile>> {
    private final ProfileRepository profileRepository;

    public ProfileStreamProvider(ProfileRepository profileRepository) {
        this.profileRepository = profileRepository;
    }

    @Override
    public io.reactivex.Flowable<Profile> invoke() {
        return this.profileRepository.observeProfile();
    }
}
