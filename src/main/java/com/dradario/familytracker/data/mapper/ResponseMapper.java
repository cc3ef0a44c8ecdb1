/*
 * Turns an API response into a Single that either succeeds with the response itself or fails with
 * an ApiErrorException built from its status and message.
 */
package com.dradario.familytracker.data.mapper;

import com.dradario.familytracker.network.error.ApiErrorException;
import com.dradario.familytracker.network.google.response.ApiResponse;

import io.reactivex.Single;

public final class ResponseMapper {
    public static final <T extends ApiResponse> Single<T> toSingle(T response) {
        Single wVar;
        if (response.isSuccessful()) {
            wVar = Single.just(response);
        } else {
            String status = response.getStatus();
            String errorMessage = response.getErrorMessage();
            // A null error message is passed on as an empty string.
            wVar = Single.error(new ApiErrorException(status, errorMessage == null ? "" : errorMessage));
        }
        return wVar;
    }
}
