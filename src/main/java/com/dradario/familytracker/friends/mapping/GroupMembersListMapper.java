/*
 * Builds the item list for the invite-friends screen from the group members. A Header always comes
 * first; when there are members, a YourFriends label follows, then one Friend row per member in
 * input order. Unlike the friends-list mapper, this one filters out no member.
 */
package com.dradario.familytracker.friends.mapping;

import com.dradario.familytracker.business.groups.domain.model.GroupMember;
import com.dradario.familytracker.common.business.usecase.GetUserInitialsUseCase;
import com.dradario.familytracker.avatar.Avatar;
import com.dradario.familytracker.avatar.AvatarModelsKt;
import com.dradario.familytracker.friends.model.InviteFriendsScreenItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GroupMembersListMapper implements Function1 {
    private final GetUserInitialsUseCase getInitials;

    public GroupMembersListMapper(GetUserInitialsUseCase getInitials) {
        Intrinsics.checkParameterIsNotNull(getInitials, "getInitials");
        this.getInitials = getInitials;
    }

    @Override
    public Object invoke(Object friends) {
        // Bridges the untyped Function1 call to the typed overload; the argument must be a List of
        // GroupMember.
        return invoke((List) friends);
    }

    public List<InviteFriendsScreenItem> invoke(List<GroupMember> friends) {
        Intrinsics.checkParameterIsNotNull(friends, "friends");
        boolean friendsAbsent = friends.isEmpty();
        List items = new ArrayList();
        // Both Header flags take the same value, which is true for an empty list. Example: no
        // members give just Header(true, true); two members give four items: Header(false, false),
        // YourFriends and two Friend rows.
        items.add(new InviteFriendsScreenItem.Header(friendsAbsent, friendsAbsent));
        if (!friendsAbsent) {
            items.add(InviteFriendsScreenItem.YourFriends.INSTANCE);
            for (GroupMember groupMember : friends) {
                addMember(items, groupMember);
            }
        }
        return items;
    }

    private final void addMember(List<InviteFriendsScreenItem> list, GroupMember groupMember) {
        list.add(new InviteFriendsScreenItem.Friend(groupMember.getId(), groupMember.getName(), AvatarModelsKt.toMediumAvatarModel(new Avatar(groupMember.getName(), groupMember.getAvatar(), this.getInitials.invoke(groupMember.getName()), groupMember.getAvatarBackgroundColor()))));
    }
}
