package com.dradario.familytracker.photo.picker;

import com.dradario.familytracker.business.profile.data.local.datasource.ProfileLocalDataSource;
import com.dradario.familytracker.profile.data.remote.datasource.ProfileRemoteDataSource;
import com.dradario.familytracker.profile.mapper.Profile;

import java.io.File;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * The user's profile: the server is the source of truth, the local source keeps the last fetched
 * copy for reads and streams.
 */
public final class ProfileRepository {
    private final ProfileRemoteDataSource remoteDataSource;
    private final ProfileLocalDataSource localDataSource;

    public ProfileRepository(ProfileRemoteDataSource remoteDataSource, ProfileLocalDataSource localDataSource) {
        this.remoteDataSource = remoteDataSource;
        this.localDataSource = localDataSource;
    }

    // Reads the profile from the server and stores it before emitting it.
    public Single<Profile> fetch() {
        return remoteDataSource.getProfile().flatMap(profile -> localDataSource.save(profile).toSingleDefault(profile));
    }

    public Single<Profile> loadProfile() {
        return fetch();
    }

    // The stored profile; fails when none has been fetched yet.
    public Single<Profile> get() {
        return localDataSource.get();
    }

    public Single<Profile> getCachedProfile() {
        return get();
    }

    public Single<Profile> getFromLocal() {
        return get();
    }

    public Single<Boolean> hasInCache() {
        return localDataSource.hasInCache();
    }

    public Single<Boolean> isCurrentProfileCreated() {
        return hasInCache();
    }

    public Single<Boolean> isPremium() {
        return localDataSource.getPremiumStatus();
    }

    public Flowable<Profile> observeProfile() {
        return localDataSource.observe();
    }

    public Completable createProfile(String name, File avatar, String deviceToken) {
        return remoteDataSource.createProfile(name, avatar, deviceToken);
    }

    public Completable update(String name, File avatar) {
        return update(name, avatar, null);
    }

    /**
     * Sends the given values (null ones stay as they are), then the new avatar if there is one,
     * and applies the values to the stored profile.
     */
    public Completable update(String name, File avatar, Boolean arePushNotificationsEnabled) {
        return remoteDataSource.updateProfile(name, null, arePushNotificationsEnabled)
                .andThen(avatar == null ? Completable.complete() : remoteDataSource.uploadProfileAvatar(avatar))
                .andThen(localDataSource.update(name, null, arePushNotificationsEnabled));
    }
}
