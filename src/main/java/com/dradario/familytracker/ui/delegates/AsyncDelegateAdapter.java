package com.dradario.familytracker.ui.delegates;

import androidx.recyclerview.widget.d;
import androidx.recyclerview.widget.h_2;

import h.e.a.c;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The callback goes straight to the superclass. Delegates and listeners are passed on one at a
 * time, in the order given.
 */
public final class AsyncDelegateAdapter extends c<Object> {

    public AsyncDelegateAdapter(h_2.d<Object> callback) {
        super(callback);
        Intrinsics.checkParameterIsNotNull(callback, "callback");
    }

    public AsyncDelegateAdapter(h_2.d<Object> callback, h.e.a.a<List<Object>>... delegate) {
        // The one-argument constructor runs first, so delegates are added only after the
        // superclass holds the callback.
        this(callback);
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        Intrinsics.checkParameterIsNotNull(delegate, "delegate");

        addDelegates(Arrays.copyOf(delegate, delegate.length));
    }

    public final void addDelegates(h.e.a.a<List<Object>>... delegates) {
        Intrinsics.checkParameterIsNotNull(delegates, "delegates");
        for (h.e.a.a<List<Object>> delegate : delegates) {
            a.a(delegate);
        }
    }

    public final void addListener(d.b<Object> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        b.a(listener);
    }

    public final void removeListener(d.b<Object> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        b.b(listener);
    }
}
