/*
 * RecyclerView adapter that keeps its own copy of the items and forwards every adapter callback to
 * an AdapterDelegatesManager, passing that copy. Each item's view type, creation and binding are
 * therefore decided by the registered delegates. setItems replaces the whole list and refreshes
 * everything at once, without diffing.
 */
package com.dradario.familytracker.ui.delegates;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned copy of the last list passed to setItems; later changes to the caller's list are not
     * seen until setItems is called again.
     */
    private final List<Object> items = new ArrayList<>();

    private final com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager<List<Object>> delegatesManager = new com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager<>();

    public DelegateAdapter(com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Object>>... delegates) {
        super();
        Intrinsics.checkParameterIsNotNull(delegates, "delegates");
        addDelegates(Arrays.copyOf(delegates, delegates.length));
    }

    public final void setItems(List<? extends Object> newItems) {
        Intrinsics.checkParameterIsNotNull(newItems, "newItems");
        // List equality compares elements in order with equals. Passing a new list with the same
        // elements, such as [a, b] after [a, b], changes nothing and skips the refresh.
        if (Intrinsics.areEqual(items, newItems)) return;

        items.clear();
        items.addAll(newItems);
        // Every row is rebound, with no item animations, since no finer change is reported.
        notifyDataSetChanged();
    }

    public final void addDelegates(com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Object>>... delegates) {
        Intrinsics.checkParameterIsNotNull(delegates, "delegates");
        for (com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Object>> delegate : delegates) {
            delegatesManager.addDelegate(delegate);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The full bind without payloads is passed on with null for the payload list.
        delegatesManager.onBindViewHolder(items, position, holder, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        RecyclerView.ViewHolder viewHolder = delegatesManager.onCreateViewHolder(parent, viewType);
        // A null holder from the manager fails here with an exception instead of reaching
        // RecyclerView.
        Intrinsics.checkExpressionValueIsNotNull(viewHolder, "delegatesManager.onCreat\u2026wHolder(parent, viewType)");
        return viewHolder;
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The delegate's answer is returned as is; true lets RecyclerView recycle the view despite
        // its transient state.
        return delegatesManager.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        delegatesManager.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        delegatesManager.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        delegatesManager.onViewRecycled(holder);
    }
}
