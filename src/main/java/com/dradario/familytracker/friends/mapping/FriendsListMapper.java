/*
 * Turns a group's member list plus the signed-in user's profile into rows for the friends screen.
 * mapFriends, reached through the Function2 invoke, first decides whether the user is an admin of
 * the group. It then returns either a single Empty placeholder or one NotEmpty row per other
 * member. Every row carries the viewer's admin flag, not the member's own, and its avatar is built
 * from the member's name, avatar, initials and background colour.
 */
package com.dradario.familytracker.friends.mapping;

import com.dradario.familytracker.business.groups.domain.model.GroupMember;
import com.dradario.familytracker.common.business.usecase.GetUserInitialsUseCase;
import com.dradario.familytracker.avatar.Avatar;
import com.dradario.familytracker.avatar.AvatarModelsKt;
import com.dradario.familytracker.profile.mapper.Profile;
import com.dradario.familytracker.friends.model.FriendListItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FriendsListMapper implements Function2 {
    private final GetUserInitialsUseCase getInitials;

    public FriendsListMapper(GetUserInitialsUseCase getInitials) {
        Intrinsics.checkParameterIsNotNull(getInitials, "getInitials");
        this.getInitials = getInitials;
    }

    @Override
    public Object invoke(Object groupMembers, Object profile) {
        return mapFriends((List) groupMembers, (Profile) profile);
    }

    public List<FriendListItem> mapFriends(List<GroupMember> groupMembers, Profile profile) {
        Intrinsics.checkParameterIsNotNull(groupMembers, "groupMembers");
        Intrinsics.checkParameterIsNotNull(profile, "profile");
        Iterable iterable = groupMembers;
        Iterator it = iterable.iterator();
        Object member = null;
        // Look for the current user among the members as a group admin
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            GroupMember groupMember = (GroupMember) it.next();
            if (Intrinsics.areEqual(groupMember.getId(), profile.getId()) && groupMember.isAdmin()) {
                member = groupMember;
                break;
            }
        }
        boolean tooFewMembers = true;
        // True only if one entry matches both the profile id and isAdmin; an entry that matches
        // the id but is not an admin leaves it false.
        boolean isAdmin = member != null;
        List<GroupMember> list = groupMembers;
        // With zero or one member the result is the one-item Empty list, for example when a group
        // holds only the user; two or more members produce member rows.
        if (list.size() > 1) {
            tooFewMembers = false;
        }
        return tooFewMembers ? (List<FriendListItem>) (List) emptyList() : (List<FriendListItem>) (List) buildMembers(list, profile, isAdmin);
    }

    private final List<FriendListItem.NotEmpty> buildMembers(List<GroupMember> list, Profile profile, boolean isAdmin) {
        // Drops every entry whose id equals the profile id, and if the user is not in the list at
        // all, every member becomes a row. Example: three members including the user give two
        // rows.
        ArrayList<GroupMember> others = new ArrayList<>();
        Iterator<GroupMember> it = list.iterator();
        while (it.hasNext()) {
            GroupMember groupMember = it.next();
            if (!Intrinsics.areEqual(groupMember.getId(), profile.getId())) {
                others.add(groupMember);
            }
        }
        ArrayList<FriendListItem.NotEmpty> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(others, 10));
        Iterator<GroupMember> othersIterator = others.iterator();
        while (othersIterator.hasNext()) {
            items.add(toMemberItem(othersIterator.next(), isAdmin));
        }
        return items;
    }

    private final FriendListItem.NotEmpty toMemberItem(GroupMember groupMember, boolean isAdmin) {
        // The initials come from getInitials applied to the member's name; the row's last field is
        // the viewer's admin status, the same for every row.
        return new FriendListItem.NotEmpty(groupMember.getId(), groupMember.getName(), AvatarModelsKt.toMediumAvatarModel(new Avatar(groupMember.getName(), groupMember.getAvatar(), this.getInitials.invoke(groupMember.getName()), groupMember.getAvatarBackgroundColor())), isAdmin);
    }

    private final List<FriendListItem.Empty> emptyList() {
        return CollectionsKt.listOf(FriendListItem.Empty.INSTANCE);
    }
}
