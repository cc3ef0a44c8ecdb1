/*
 * Compares FriendListItem rows for DiffUtil. NotEmpty rows are matched by id and rebound when
 * their name or avatar URL changes, while Empty rows always match one another. Any pair mixing the
 * two kinds is reported as different items, so switching between Empty and NotEmpty replaces the
 * row instead of updating it.
 */
package com.dradario.familytracker.ui.places.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.dradario.familytracker.friends.model.FriendListItem.Empty;
import com.dradario.familytracker.friends.model.FriendListItem.NotEmpty;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceItemDiffCallback extends DiffUtil.ItemCallback<Object> {

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        boolean areContentsTheSame;

        Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
        Intrinsics.checkParameterIsNotNull(newItem, "newItem");

        if (oldItem instanceof NotEmpty && newItem instanceof NotEmpty) {

            // Only name and avatar URL decide whether a matched row is redrawn; changes to any
            // other field are ignored here.
            areContentsTheSame = Intrinsics.areEqual(((NotEmpty) oldItem).getName(),
                    ((NotEmpty) newItem).getName()) &&
                    Intrinsics.areEqual(((NotEmpty) oldItem).getAvatar().getImageUrl(),
                            ((NotEmpty) newItem).getAvatar().getImageUrl());

        } else if (oldItem instanceof Empty && newItem instanceof Empty) {
            areContentsTheSame = true;
        } else {
            areContentsTheSame = false;
        }


        return areContentsTheSame;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {

        Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
        Intrinsics.checkParameterIsNotNull(newItem, "newItem");

        if (oldItem instanceof NotEmpty && newItem instanceof NotEmpty) {
            return Intrinsics.areEqual(((NotEmpty) oldItem).getId(),
                    ((NotEmpty) newItem).getId());
        } else {
            // Handles both the Empty pair and every mixed pair: the result is true only when both
            // items are Empty.
            return oldItem instanceof Empty && newItem instanceof Empty;
        }


    }

}
