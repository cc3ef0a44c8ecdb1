/*
 * Replaces a routed Screen with Unit, so confirmState reports only that routing happened. consume
 * does nothing beyond rejecting a null screen.
 */
package com.dradario.familytracker.acceptinvite.vm;

import com.dradario.familytracker.navigation.Screen;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class UnitMapper implements Function<Screen, Unit> {
    public static final UnitMapper instance;

    public final void consume(Screen it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
    }

    @Override
    public Unit apply(Screen it) {
        consume(it);
        return Unit.INSTANCE;
    }

    private UnitMapper() {
    }

    static {
        UnitMapper mapper = new UnitMapper();
        instance = mapper;
    }
}
