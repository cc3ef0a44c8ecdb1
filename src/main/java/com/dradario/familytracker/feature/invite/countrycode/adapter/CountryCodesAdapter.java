/*
 * Shows the country-code picker rows in a RecyclerView. The row kind picks the view type and
 * holder, and only code rows get bound with their data and the click callback.
 */
package com.dradario.familytracker.feature.invite.countrycode.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dradario.familytracker.feature.invite.countrycode.model.CountryCodesItem;
import com.dradario.familytracker.invite.countrycode.adapter.CountryCodeViewHolder;
import com.dradario.familytracker.invite.countrycode.adapter.GapViewHolder;
import com.dradario.familytracker.invite.domain.model.CountryCode;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The picker's rows: a country code with its selection mark, or a gap between the two lists.
 */
public final class CountryCodesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A row's view type is the ordinal of its ItemType. Both getItemViewType and
     * onCreateViewHolder use the ordinal, so the two stay consistent if the constants are
     * reordered.
     */
    public enum ItemType {
        COUNTRY_CODE,
        GAP
    }

    /**
     * The adapter keeps its own list. setItems replaces its whole contents.
     */
    private final List<CountryCodesItem> items = new ArrayList<>();
    private final Function2<? super CountryCode, ? super Integer, Unit> onCountryCodeClicked;

    public CountryCodesAdapter(Function2<? super CountryCode, ? super Integer, Unit> onCountryCodeClicked) {
        Intrinsics.checkParameterIsNotNull(onCountryCodeClicked, "onCountryCodeClicked");
        this.onCountryCodeClicked = onCountryCodeClicked;
    }

    /**
     * The new list is copied in and every row is redrawn. No diff is computed, so each update
     * rebinds all rows.
     */
    public final void setItems(List<? extends CountryCodesItem> newItems) {
        this.items.clear();
        this.items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).getItemType().ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than GAP gets a country-code holder, and only that holder receives
        // the click callback.
        return viewType == ItemType.GAP.ordinal() ? new GapViewHolder(parent) : new CountryCodeViewHolder(parent, this.onCountryCodeClicked);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CountryCodesItem item = this.items.get(position);
        // Gap rows need no binding. Only country-code rows are bound, with their code and
        // selection mark.
        if (item instanceof CountryCodesItem.CountryCodeItem) {
            CountryCodesItem.CountryCodeItem codeItem = (CountryCodesItem.CountryCodeItem) item;
            ((CountryCodeViewHolder) holder).bind(codeItem.getCountryCode(), codeItem.isSelected());
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
