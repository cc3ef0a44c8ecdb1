/*
 * Retrofit endpoint whose GET response body is deserialized into TokenResponse and emitted as a
 * Single.
 */
package com.dradario.familytracker.business.auth.data.api;

import com.dradario.familytracker.auth.model.TokenResponse;

import io.reactivex.Single;

import retrofit2.http.GET;

/**
 * Authorization API service endpoints.
 */
public interface AuthApiService {

    @GET("/user/lazy/login")
    Single<TokenResponse> getToken();
}
