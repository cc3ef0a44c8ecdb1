/*
 * Saves a float through LocalDataSource. execute takes a primitive float, and invoke unboxes any
 * Number, so an Integer 3 is saved as 3.0f.
 */
package com.dradario.familytracker.common.business.usecase;

import com.dradario.familytracker.common.business.data.LocalDataSource;

import io.reactivex.Completable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SaveValueUseCase implements Function1 {

    private final LocalDataSource localDataSource;

    public SaveValueUseCase(LocalDataSource localDataSource) {
        Intrinsics.checkParameterIsNotNull(localDataSource, "localDataSource");
        this.localDataSource = localDataSource;
    }

    public Completable execute(float value) {
        return this.localDataSource.saveValue(value);
    }

    @Override
    public Object invoke(Object value) {
        // A non-Number argument throws ClassCastException. A Double is narrowed to float and may
        // lose precision.
        return this.execute(((Number)value).floatValue());
    }
}
