/*
 * Exposes the stored float from LocalDataSource as a no-argument Kotlin function. invoke returns
 * the source's Single as is, so its value, errors and threading all come from the source.
 */
package com.dradario.familytracker.common.business.usecase;

import com.dradario.familytracker.common.business.data.LocalDataSource;

import io.reactivex.Single;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class GetSavedValueUseCase implements Function0<Single<Float>> {

    private final LocalDataSource localDataSource;

    @Override
    public Single<Float> invoke() {
        return this.localDataSource.getSavedValue();
    }

    public GetSavedValueUseCase(LocalDataSource localDataSource) {
        Intrinsics.checkParameterIsNotNull(localDataSource, "localDataSource");
        this.localDataSource = localDataSource;
    }
}
