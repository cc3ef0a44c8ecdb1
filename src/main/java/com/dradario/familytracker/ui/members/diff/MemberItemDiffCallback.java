/*
 * Tells RecyclerView's DiffUtil how to match and compare rows of a list that mixes Header,
 * YourFriends and Friend items. areItemsTheSame decides whether two rows are the same entry: any
 * two headers, any two YourFriends rows, or friends with equal ids. Only for such matched pairs
 * does DiffUtil then ask areContentsTheSame whether the row needs rebinding. A pair of different
 * kinds is never matched, so a row that changes kind is handled as a removal plus an insertion.
 */
package com.dradario.familytracker.ui.members.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.dradario.familytracker.friends.model.InviteFriendsScreenItem.Friend;
import com.dradario.familytracker.friends.model.InviteFriendsScreenItem.Header;
import com.dradario.familytracker.friends.model.InviteFriendsScreenItem.YourFriends;

import kotlin.jvm.internal.Intrinsics;

public final class MemberItemDiffCallback extends DiffUtil.ItemCallback<Object> {

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        boolean areContentsTheSame;

        Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
        Intrinsics.checkParameterIsNotNull(newItem, "newItem");

        if (oldItem instanceof Header && newItem instanceof Header) {
            // A header is rebound only when either of its two flags flips; e.g. old (visible=true,
            // full=false) against new (true, true) returns false.
            areContentsTheSame = (((Header) oldItem).isInviteFriendsLabelVisible() == ((Header) newItem).isInviteFriendsLabelVisible())
                    && (((Header) oldItem).isFullScreenItem() == ((Header) newItem).isFullScreenItem());

        } else if (oldItem instanceof YourFriends && newItem instanceof YourFriends) {
            // YourFriends has no compared fields, so any two are treated as identical.
            areContentsTheSame = true;
        } else if (oldItem instanceof Friend && newItem instanceof Friend) {
            // Name and avatar image URL are the compared fields; areEqual also treats two nulls as
            // equal.
            areContentsTheSame = Intrinsics.areEqual(((Friend) oldItem).getName(),
                    ((Friend) newItem).getName()) &&
                    Intrinsics.areEqual(((Friend) oldItem).getAvatar().getImageUrl(),
                            ((Friend) newItem).getAvatar().getImageUrl());

        } else {
            areContentsTheSame = false;
        }

        return areContentsTheSame;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        boolean areItemsTheSame;

        Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
        Intrinsics.checkParameterIsNotNull(newItem, "newItem");

        if (oldItem instanceof Header && newItem instanceof Header) {
            // Any two headers count as the same row, so a changed header is updated in place
            // rather than removed and reinserted.
            areItemsTheSame = true;
        } else if (oldItem instanceof YourFriends && newItem instanceof YourFriends) {
            areItemsTheSame = true;
        } else if (oldItem instanceof Friend && newItem instanceof Friend) {
            // Friends are keyed by id, so a renamed friend keeps its row and only its content is
            // rebound.
            areItemsTheSame = Intrinsics.areEqual(((Friend) oldItem).getId(),
                    ((Friend) newItem).getId());
        } else {
            areItemsTheSame = false;
        }

        return areItemsTheSame;
    }

}
