package com.dradario.familytracker.profile.data.remote.datasource;

import com.dradario.familytracker.profile.mapper.Profile;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;

/**
 * A remote data source to get and update a user profile.
 */
public interface ProfileRemoteDataSource {

    /**
     * Gets a user profile.
     *
     * @return a [Single] emitting a found [Profile] object in a case of success and a
     * [Throwable] in a case of fail.
     */
    Single<Profile> getProfile();

    /**
     * Updates a user profile.
     *
     * In a success scenario, the [Completable] ends calling [Completable.onComplete].
     * In an error scenario, the [Completable] ends calling [Completable.onError] with an appropriate [Throwable].
     *
     * @param name a new user profile name.
     * @param batteryCharge a new user profile battery charge.
     * @param arePushNotificationsEnabled a new user profile push notification settings state.
     */
    Completable updateProfile(String name, Integer batteryCharge, Boolean arePushNotificationsEnabled);

    /**
     * Creates a user profile.
     *
     * In a success scenario, the [Completable] ends calling [Completable.onComplete].
     * In an error scenario, the [Completable] ends calling [Completable.onError] with an appropriate [Throwable].
     *
     * @param name a new user profile name.
     * @param avatar a new user profile avatar.
     * @param deviceToken a device token.
     */
    Completable createProfile(String name, File avatar, String deviceToken);

    /**
     * Uploads a new avatar for the user profile.
     */
    Completable uploadProfileAvatar(File avatar);
}
