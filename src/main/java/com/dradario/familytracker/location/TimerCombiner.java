package com.dradario.familytracker.location;

import j.b.e0.BiFunction;

import l.Unit;
import l.j0.d.Intrinsics;

public final class TimerCombiner implements BiFunction {
    @Override
    public final Object a(Object t, Object u) {
        Intrinsics.b(t, "t");
        Intrinsics.b(u, "u");
        Long timerValue = (Long)u;
        Unit result = (Unit)t;
        return Unit.INSTANCE;
    }
}
