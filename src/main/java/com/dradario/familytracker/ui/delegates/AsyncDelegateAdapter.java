/*
 * RecyclerView adapter whose list is diffed in the background by the library's AsyncListDiffer
 * using the given item callback. Each item is drawn by whichever registered delegate handles it.
 * Delegates go into the inherited delegatesManager, and list listeners go into the inherited
 * differ.
 */
package com.dradario.familytracker.ui.delegates;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AsyncDelegateAdapter extends AsyncListDifferDelegationAdapter<Object> {

    public AsyncDelegateAdapter(DiffUtil.ItemCallback<Object> callback) {
        super(callback);
        Intrinsics.checkParameterIsNotNull(callback, "callback");
    }

    /**
     * Registers the given delegates right after the base setup, so an adapter can be built ready
     * to use in one call.
     */
    public AsyncDelegateAdapter(DiffUtil.ItemCallback<Object> callback, com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Object>>... delegate) {
        this(callback);
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        Intrinsics.checkParameterIsNotNull(delegate, "delegate");

        addDelegates(Arrays.copyOf(delegate, delegate.length));
    }

    /**
     * Each delegate is added to the inherited manager in argument order.
     */
    public final void addDelegates(com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Object>>... delegates) {
        Intrinsics.checkParameterIsNotNull(delegates, "delegates");
        for (com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Object>> delegate : delegates) {
            delegatesManager.addDelegate(delegate);
        }
    }

    /**
     * The listener hears about each list the differ commits, after the diff has been applied.
     */
    public final void addListener(AsyncListDiffer.ListListener<Object> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        differ.addListListener(listener);
    }

    public final void removeListener(AsyncListDiffer.ListListener<Object> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        differ.removeListListener(listener);
    }
}
