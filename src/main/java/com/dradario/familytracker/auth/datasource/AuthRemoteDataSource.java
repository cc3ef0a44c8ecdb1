package com.dradario.familytracker.auth.datasource;

import com.dradario.familytracker.business.auth.data.model.Token;

import io.reactivex.Single;

/**
 * Remote source to fetch the auth token from backend.
 */
public interface AuthRemoteDataSource {

    /**
     * Emits one Token or an error. Callers may block on it with blockingGet.
     */
    Single<Token> getToken();
}
