package com.dradario.familytracker.splash.viewmodel;

import com.dradario.familytracker.error.TrackerError;

import kotlin.jvm.internal.Intrinsics;

/**
 * What the splash shows: LOADING while it signs in and prefetches, or the error that stopped it.
 */
public final class SplashState {
    public static final SplashState LOADING = new SplashState(null);

    private final TrackerError error;

    private SplashState(TrackerError error) {
        this.error = error;
    }

    public static SplashState error(TrackerError error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        return new SplashState(error);
    }

    /**
     * Null while loading.
     */
    public final TrackerError getError() {
        return this.error;
    }
}
