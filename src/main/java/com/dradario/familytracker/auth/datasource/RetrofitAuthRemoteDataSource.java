/*
 * Adapts the Retrofit auth endpoint to AuthRemoteDataSource by mapping each TokenResponse into a
 * domain Token, so callers never see the wire model.
 */
package com.dradario.familytracker.auth.datasource;

import com.dradario.familytracker.business.auth.data.api.AuthApiService;
import com.dradario.familytracker.auth.model.TokenResponseKt;
import com.dradario.familytracker.business.auth.data.model.Token;

import io.reactivex.Single;

/**
 * {@link AuthRemoteDataSource} implementation based on Retrofit interface
 */
public final class RetrofitAuthRemoteDataSource implements AuthRemoteDataSource {

    private final AuthApiService authApiService;

    public RetrofitAuthRemoteDataSource(AuthApiService authApiService) {
        this.authApiService = authApiService;
    }

    @Override
    public Single<Token> getToken() {
        // Nothing is requested until the Single is subscribed, and a network or parsing failure
        // reaches callers as the Single's error rather than being mapped.
        return authApiService.getToken().map(it -> TokenResponseKt.toToken(it));
    }
}
