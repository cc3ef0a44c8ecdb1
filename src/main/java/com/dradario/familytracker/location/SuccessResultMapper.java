/*
 * Turns the Unit emitted by a finished update chain into a WorkManager success result, using one
 * shared instance.
 */
package com.dradario.familytracker.location;

import androidx.work.ListenableWorker;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class SuccessResultMapper implements Function {
    public static final SuccessResultMapper INSTANCE = new SuccessResultMapper();

    public final ListenableWorker.Result apply(Unit it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return ListenableWorker.Result.success();
    }

    /**
     * Bridges the raw Function interface; an item that is not a Unit throws ClassCastException
     * here.
     */
    @Override
    public Object apply(Object o) {
        return apply((Unit)o);
    }

    SuccessResultMapper() {
    }
}
