/*
 * Maps a network-availability flag to a Completable, used through flatMapCompletable. The mapper
 * holds no state, so the single INSTANCE can be shared.
 */
package com.dradario.familytracker.common.business.usecase;

import com.dradario.familytracker.network.error.NoNetworkException;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class NetworkErrorMapper<T, R> implements Function<Boolean, CompletableSource> {

    public static final NetworkErrorMapper INSTANCE = new NetworkErrorMapper();

    @Override
    public final CompletableSource apply(Boolean isNetworkAvailable) {

        Intrinsics.checkParameterIsNotNull(isNetworkAvailable, "isNetworkAvailable");
        // true completes at once. false yields a failed Completable that subscribers receive as a
        // NoNetworkException.
        return isNetworkAvailable.booleanValue() ? Completable.complete() : Completable.error((Throwable) (new NoNetworkException()));
    }
}
