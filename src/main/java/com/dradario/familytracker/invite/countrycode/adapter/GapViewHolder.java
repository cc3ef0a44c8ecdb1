/*
 * A view holder that passes the parent and Layouts.item_gap to BaseViewHolder, then rejects a null
 * parent; it adds no binding, listeners or state.
 */
package com.dradario.familytracker.invite.countrycode.adapter;

import android.view.ViewGroup;

import com.dradario.familytracker.viewholder.BaseViewHolder;
import com.dradario.familytracker.feature.invite.Layouts;

import kotlin.jvm.internal.Intrinsics;

public final class GapViewHolder extends BaseViewHolder {
    public GapViewHolder(ViewGroup parent) {
        super(parent, Layouts.item_gap);
        Intrinsics.checkParameterIsNotNull(parent, "parent");
    }
}
