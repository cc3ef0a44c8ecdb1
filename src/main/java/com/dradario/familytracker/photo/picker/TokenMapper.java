/*
 * Stateless mapping from an InstanceIdResult to its token string, shared through one static
 * instance.
 */
package com.dradario.familytracker.photo.picker;

import com.google.firebase.iid.InstanceIdResult;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class TokenMapper<T, R> implements Function<InstanceIdResult, String> {
    public static final TokenMapper instance = new TokenMapper<>();

    @Override
    public final String apply(InstanceIdResult it) {
        // A null result throws here, before getToken is reached.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getToken();
    }
}
