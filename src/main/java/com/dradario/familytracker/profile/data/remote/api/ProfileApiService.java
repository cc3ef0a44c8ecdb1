package com.dradario.familytracker.profile.data.remote.api;

import com.dradario.familytracker.profile.data.remote.model.ProfileResponse;
import com.dradario.familytracker.profile.data.remote.model.UpdateProfileRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PUT;
import retrofit2.http.Part;

/**
 * A service with user profile API interface.
 */
public interface ProfileApiService {

    /**
     * The endpoint that allows to get a user profile.
     *
     * @return a [Single] emitting a [ProfileResponse] object in a case of success and a
     * [Throwable] in a case of fail.
     */
    @GET("/v1/ft_user/profile")
    Single<ProfileResponse> getProfile();

    /**
     * The endpoint that allows to update a user profile.
     *
     * @param request to update an existing user profile.
     * In a success scenario, the [Completable] ends calling [Completable.onComplete].
     * In an error scenario, the [Completable] ends calling [Completable.onError] with an appropriate [Throwable].
     */
    @PUT("/v1/ft_user")
    Completable updateProfile(@retrofit2.http.Body UpdateProfileRequest request);

    /**
     * The endpoint that allows to upload an user profile avatar.
     *
     * In a success scenario, the [Completable] ends calling [Completable.onComplete].
     * In an error scenario, the [Completable] ends calling [Completable.onError] with an appropriate [Throwable].
     */
    @Multipart
    @PUT("/v1/ft_user/image")
    Completable uploadProfileAvatar(@Part MultipartBody.Part avatar);
}
