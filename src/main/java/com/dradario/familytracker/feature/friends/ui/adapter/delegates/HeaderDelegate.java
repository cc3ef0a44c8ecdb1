/*
 * Picks out InviteFriendsScreenItem.YourFriends items and inflates item_your_friends for them
 * through BaseViewHolder.
 */
package com.dradario.familytracker.feature.friends.ui.adapter.delegates;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dradario.familytracker.feature.friends.R;
import com.dradario.familytracker.friends.model.InviteFriendsScreenItem;
import com.dradario.familytracker.viewholder.BaseViewHolder;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

/**
 * The "Your friends" heading above the members of the group.
 */
public final class HeaderDelegate extends AdapterDelegate<List<Object>> {

    @Override
    protected boolean isForViewType(List<Object> items, int position) {
        // An instanceof test, so every YourFriends instance in the list gets this row type,
        // however many there are.
        return items.get(position) instanceof InviteFriendsScreenItem.YourFriends;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BaseViewHolder(parent, R.layout.item_your_friends);
    }

    /**
     * Bind does nothing: the row is fixed by its layout and no field of the item is read.
     */
    @Override
    protected void onBindViewHolder(List<Object> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
    }
}
