/*
 * Implements the remote profile data source on top of the Retrofit API service. Updates and
 * creation both send an UpdateProfileRequest through the same PUT endpoint, filled differently by
 * the two private builders. Reads map the server response to a Profile, adding an avatar color
 * from the injected provider. Creation chains an optional avatar upload that runs only after the
 * profile PUT has completed.
 */
package com.dradario.familytracker.profile.data.remote.datasource;

import com.dradario.familytracker.profile.data.remote.api.ProfileApiService;
import com.dradario.familytracker.profile.data.remote.model.ProfileMappingKt;
import com.dradario.familytracker.profile.data.remote.model.UpdateProfileRequest;
import com.dradario.familytracker.profile.mapper.Profile;
import com.dradario.familytracker.common.business.color.RandomColorProvider;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class RetrofitProfileRemoteDataSource implements ProfileRemoteDataSource {

    private final ProfileApiService profileApiService;
    /**
     * Supplies the avatar color for each mapped response, since the server payload carries no
     * color.
     */
    private final RandomColorProvider avatarColorProvider;

    public RetrofitProfileRemoteDataSource(
            ProfileApiService profileApiService,
            RandomColorProvider avatarColorProvider
    ) {
        this.profileApiService = profileApiService;
        this.avatarColorProvider = avatarColorProvider;
    }

    @Override
    public Completable updateProfile(
            String name,
            Integer batteryCharge,
            Boolean arePushNotificationsEnabled
    ) {
        // The device token is passed as null here, so an update sends only the name, battery
        // charge and push setting.
        UpdateProfileRequest profileRequest = buildProfileForUpdate(name, batteryCharge, arePushNotificationsEnabled);
        return profileApiService.updateProfile(profileRequest);
    }

    @Override
    public Single<Profile> getProfile() {
        // The mapping runs only on a successful response; an error from the API passes through the
        // Single unchanged.
        return profileApiService.getProfile()
                .map(profile -> ProfileMappingKt.toProfile(profile, avatarColorProvider.invoke()));
    }

    @Override
    public Completable createProfile(String name, File avatar, String deviceToken) {
        UpdateProfileRequest profileRequest = buildProfileForCreate(name, deviceToken);
        // andThen subscribes to the upload only after the PUT completes, so a failed PUT means no
        // avatar is sent; a null avatar becomes an already completed Completable, and creation
        // then ends with the PUT alone.
        return profileApiService
                .updateProfile(profileRequest)
                .andThen(avatar == null ? Completable.complete() : uploadProfileAvatar(avatar));
    }

    @Override
    public Completable uploadProfileAvatar(File file) {
        // The file must not be null, because its name is read below; the request is only sent when
        // the returned Completable is subscribed.
        RequestBody requestFile = RequestBody.create(MultipartBody.FORM, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData(
                "profile_image", file.getName(), requestFile
        );
        return profileApiService.uploadProfileAvatar(body);
    }

    private UpdateProfileRequest buildProfileForUpdate(
            String name,
            Integer batteryCharge,
            Boolean arePushNotificationsEnabled
    ) {
        return new UpdateProfileRequest(
                name,
                batteryCharge,
                null,
                arePushNotificationsEnabled
        );
    }

    private UpdateProfileRequest buildProfileForCreate(String name, String deviceToken) {
        // Creation always turns push notifications on and leaves the battery charge null.
        return new UpdateProfileRequest(
                name,
                null,
                deviceToken,
                Boolean.TRUE
        );
    }
}
