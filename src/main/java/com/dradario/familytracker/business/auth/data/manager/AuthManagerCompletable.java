package com.dradario.familytracker.business.auth.data.manager;

import io.reactivex.Completable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps login as a no-argument Kotlin function, so every invoke calls login again.
 */
public final class AuthManagerCompletable implements Function0<Completable> {
    private final AuthManager authManager;

    public AuthManagerCompletable(AuthManager authManager) {
        // Throws at once on a null manager instead of failing on a later invoke.
        Intrinsics.checkParameterIsNotNull(authManager, "authManager");
        this.authManager = authManager;
    }

    @Override
    public Completable invoke() {
        return this.authManager.login();
    }
}
