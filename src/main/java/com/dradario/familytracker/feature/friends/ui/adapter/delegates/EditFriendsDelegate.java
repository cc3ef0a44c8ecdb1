/*
 * Draws an InviteFriendsScreenItem.Friend with item_invite_friend and shows the member's name.
 * Every tap is forwarded to the single callback fixed at construction.
 */
package com.dradario.familytracker.feature.friends.ui.adapter.delegates;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradario.familytracker.feature.friends.R;
import com.dradario.familytracker.friends.model.InviteFriendsScreenItem;
import com.dradario.familytracker.viewholder.BaseViewHolder;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * A member of the group; tapping one opens the friends list, where members are edited.
 */
public final class EditFriendsDelegate extends AdapterDelegate<List<Object>> {
    /**
     * Takes no arguments, so every row triggers the same action whichever member was tapped.
     */
    private final Function0<Unit> onEditFriends;

    public EditFriendsDelegate(Function0<Unit> onEditFriends) {
        Intrinsics.checkParameterIsNotNull(onEditFriends, "onEditFriends");
        this.onEditFriends = onEditFriends;
    }

    @Override
    protected boolean isForViewType(List<Object> items, int position) {
        // Only Friend items match here; the other row types of the same list match their own
        // delegates.
        return items.get(position) instanceof InviteFriendsScreenItem.Friend;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        BaseViewHolder holder = new BaseViewHolder(parent, R.layout.item_invite_friend);
        // Set once when the holder is created rather than at each bind. Recycled holders still
        // behave correctly because the action does not depend on the row's item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                EditFriendsDelegate.this.onEditFriends.invoke();
            }
        });
        return holder;
    }

    @Override
    protected void onBindViewHolder(List<Object> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(((InviteFriendsScreenItem.Friend) items.get(position)).getName());
    }
}
