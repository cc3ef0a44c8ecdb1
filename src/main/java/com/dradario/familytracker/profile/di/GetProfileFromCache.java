/*
 * Exposes the repository's cached profile as a no-argument Single source; FetchProfileWithCache
 * uses it as its recovery path when fetching fails.
 */
package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.profile.mapper.Profile;
import io.reactivex.Single;
import kotlin.jvm.functions.Function0;

public final class GetProfileFromCache implements Function0<Single<Profile>> {
    private final ProfileRepository profileRepository;

    public GetProfileFromCache(ProfileRepository profileRepository) {
        this.profileRepository = profileRepository;
    }

    @Override
    public Single<Profile> invoke() {
        // Delegates directly and adds no fallback of its own.
        return this.profileRepository.getCachedProfile();
    }
}
