package com.dradario.familytracker.location;

import androidx.work.ListenableWorker;

import j.b.e0.Function;

import l.Unit;
import l.j0.d.Intrinsics;

final class SuccessResultMapper implements Function {
    public static final SuccessResultMapper INSTANCE = new SuccessResultMapper();

    /**
     * Every finished update maps to the same result value, whatever Unit arrives; failures are
     * handled upstream.
     */
    public final ListenableWorker.Result apply(Unit it) {
        Intrinsics.b(it, "it");
        return ListenableWorker.Result.c();
    }

    @Override
    public Object apply(Object o) {
        return apply((Unit)o);
    }

    SuccessResultMapper() {
    }
}
