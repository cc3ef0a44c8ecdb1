/*
 * Joins an update result with a timer tick, discards both and emits Unit.
 */
package com.dradario.familytracker.location;

import io.reactivex.functions.BiFunction;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TimerCombiner implements BiFunction {
    @Override
    public final Object apply(Object t, Object u) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        Intrinsics.checkParameterIsNotNull(u, "u");
        // The casts only check the types; neither value is used.
        Long timerValue = (Long)u;
        Unit result = (Unit)t;
        return Unit.INSTANCE;
    }
}
