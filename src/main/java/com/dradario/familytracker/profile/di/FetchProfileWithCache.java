/*
 * Combines ProfileRepository with GetProfileFromCache into one Single<Profile> source, using the
 * repository's fetch as the primary path and the cache use case as the recovery path.
 */
package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.profile.mapper.Profile;
import io.reactivex.Single;
import kotlin.jvm.functions.Function0;

public final class FetchProfileWithCache implements Function0<Single<Profile>> {
    private final GetProfileFromCache getProfileFromCache;
    private final ProfileRepository profileRepository;

    public FetchProfileWithCache(ProfileRepository profileRepository, GetProfileFromCache getProfileFromCache) {
        this.profileRepository = profileRepository;
        this.getProfileFromCache = getProfileFromCache;
    }

    // Falls back to the cached profile when fetching fails.
    @Override
    public Single<Profile> invoke() {
        // The cache Single is built as soon as invoke runs, but onErrorResumeNext subscribes to it
        // only after fetch fails; if the cache read also errors, that error reaches the
        // subscriber.
        Single<Profile> profileSingle = this.profileRepository.fetch().onErrorResumeNext(this.getProfileFromCache.invoke());
        return profileSingle;
    }
}
