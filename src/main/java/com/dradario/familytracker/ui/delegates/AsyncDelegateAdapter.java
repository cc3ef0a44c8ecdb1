package com.dradario.familytracker.ui.delegates;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The callback goes straight to the superclass. Delegates and listeners are passed on one at a
 * time, in the order given.
 */
public final class AsyncDelegateAdapter extends c<Object> {

    public AsyncDelegateAdapter(DiffUtil.d<Object> callback) {
        super(callback);
        Intrinsics.checkParameterIsNotNull(callback, "callback");
    }

    public AsyncDelegateAdapter(DiffUtil.d<Object> callback, com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Object>>... delegate) {
        // The one-argument constructor runs first, so delegates are added only after the
        // superclass holds the callback.
        this(callback);
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        Intrinsics.checkParameterIsNotNull(delegate, "delegate");

        addDelegates(Arrays.copyOf(delegate, delegate.length));
    }

    public final void addDelegates(com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Object>>... delegates) {
        Intrinsics.checkParameterIsNotNull(delegates, "delegates");
        for (com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Object>> delegate : delegates) {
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
