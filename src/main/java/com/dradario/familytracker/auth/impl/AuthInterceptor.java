package com.dradario.familytracker.auth.impl;

import com.dradario.familytracker.business.auth.data.manager.AuthManager;
import com.dradario.familytracker.network.error.NetworkMessageException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Auth API interceptor.
 * Fetches the auth token from AuthManager and adds the
 * authorization header to each request in chain.
 *
 * Throws NetworkMessageException in case the auth token can't be fetched.
 */
public final class AuthInterceptor implements Interceptor {

    private final AuthManager authManager;

    public AuthInterceptor(AuthManager authManager) {
        this.authManager = authManager;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        Request request;
        try {
            // Any exception raised while fetching becomes NetworkMessageException, so the request
            // is never sent.
            String token = authManager.getToken().getValue();

            // With a null token the request goes out unchanged, without the header.
            if (token != null) {
                // Put auth header into request instance
                request = addAuthHeader(original, token);
            } else {
                request = original;
            }
        } catch (Exception ex) {
            throw new NetworkMessageException("Can't fetch auth token");
        }

        // This call is outside the try, so failures from the rest of the chain are not rewrapped.
        return chain.proceed(request);
    }

    private Request addAuthHeader(Request request, String value) {
        // header() replaces any existing value for this name rather than adding a second one.
        return request.newBuilder()
                .header("Dradario-Authorization", value)
                .build();
    }
}
