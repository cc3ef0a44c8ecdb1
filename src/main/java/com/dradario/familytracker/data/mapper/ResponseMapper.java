package com.dradario.familytracker.data.mapper;

import com.dradario.familytracker.network.error.ApiErrorException;
import com.dradario.familytracker.network.google.response.ApiResponse;

import io.reactivex.Single;

public final class ResponseMapper {
    public static final <T extends ApiResponse> w<T> toSingle(T response) {
        w wVar;
        if (response.isSuccessful()) {
            wVar = w.b(response);
        } else {
            String status = response.getStatus();
            String errorMessage = response.getErrorMessage();
            // A null error message becomes an empty string, so the exception always gets a
            // non-null message alongside the status.
            wVar = w.a(new ApiErrorException(status, errorMessage == null ? "" : errorMessage));
        }
        return wVar;
    }
}
