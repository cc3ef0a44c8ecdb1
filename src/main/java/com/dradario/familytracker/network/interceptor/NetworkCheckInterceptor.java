/*
 * Checks connectivity on the calling thread each time a request passes through. When the device is
 * offline it throws NoNetworkException instead of proceeding, and OkHttp reports that IOException
 * to the caller. Otherwise the request goes on unchanged.
 */
package com.dradario.familytracker.network.interceptor;

import com.dradario.familytracker.network.error.NoNetworkException;
import com.dradario.familytracker.network.state.NetworkStateChecker;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Fails a request with {@link NoNetworkException} when the device is offline, before anything else
 * in the chain runs.
 */
public final class NetworkCheckInterceptor implements Interceptor {

    private final NetworkStateChecker networkStateChecker;

    public NetworkCheckInterceptor(NetworkStateChecker networkStateChecker) {
        Intrinsics.checkParameterIsNotNull(networkStateChecker, "networkStateChecker");
        this.networkStateChecker = networkStateChecker;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The state is read at the moment of each call and never cached, so every retried request
        // is checked again.
        if (!networkStateChecker.isNetworkAvailable()) {
            throw new NoNetworkException();
        }
        return chain.proceed(chain.request());
    }
}
