/*
 * Exposes profile editing as a Function2 that takes a name and a File and returns a Completable
 * built entirely from ProfileRepository calls.
 */
package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.photo.picker.ProfileRepository;
import io.reactivex.Completable;
import java.io.File;
import kotlin.jvm.functions.Function2;

public final class ProfileUpdater implements Function2<String, File, Completable> {
    private final ProfileRepository profileRepository;

    public ProfileUpdater(ProfileRepository profileRepository) {
        this.profileRepository = profileRepository;
    }

    // Updates the profile, then refetches it and drops the result.
    @Override
    public Completable invoke(String name, File file) {
        // andThen subscribes to fetch only after update completes, so an update error skips the
        // refetch; a fetch error still fails the Completable even though its value is dropped.
        Completable completable = this.profileRepository.update(name, file).andThen(this.profileRepository.fetch()).ignoreElement();
        return completable;
    }
}
