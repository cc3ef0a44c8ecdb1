/*
 * Wraps SessionCounterDataSource as a no-argument Kotlin function returning the Completable that
 * increments the counter.
 */
package com.dradario.familytracker.common.business.usecase;

import com.dradario.familytracker.common.business.data.SessionCounterDataSource;

import io.reactivex.Completable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class IncrementSessionCounterUseCase implements Function0<Completable> {

    private final SessionCounterDataSource sessionCounterDataSource;

    /**
     * Each call asks the data source again, so two calls yield two Completables, and whatever each
     * one does follows the source's contract.
     */
    @Override
    public Completable invoke() {
        return this.sessionCounterDataSource.incrementSessionCounter();
    }

    public IncrementSessionCounterUseCase(SessionCounterDataSource sessionCounterDataSource) {
        Intrinsics.checkParameterIsNotNull(sessionCounterDataSource, "sessionCounterDataSource");
        this.sessionCounterDataSource = sessionCounterDataSource;
    }
}
