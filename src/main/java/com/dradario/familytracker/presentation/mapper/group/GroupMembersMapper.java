/*
 * Lays out group members as list entries. The first eight members are grouped into rows of up to
 * four, each row becoming a FriendChunkModel, and any members past eight follow as individual
 * FriendModel entries. One onlyChunks flag, true when there are at most eight members, is passed
 * to every item and changes the width each item gets. Widths come from the screen width in dp read
 * once in the constructor, so an existing instance does not see later configuration changes.
 */
package com.dradario.familytracker.presentation.mapper.group;

import android.content.Context;
import android.content.res.Resources;

import com.dradario.familytracker.business.groups.domain.model.GroupMember;
import com.dradario.familytracker.common.business.usecase.GetUserInitialsUseCase;
import com.dradario.familytracker.map.model2.FriendChunkModel;
import com.dradario.familytracker.map.model2.FriendModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GroupMembersMapper implements Function1 {

    private final GetUserInitialsUseCase initialsUseCase;
    private final int screenWidth;

    public GroupMembersMapper(Context context, GetUserInitialsUseCase getInitials) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(getInitials, "getInitials");
        this.initialsUseCase = getInitials;
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        screenWidth = resources.getConfiguration().screenWidthDp;
    }

    /**
     * Only the fourth member of a row is marked last, so a row shorter than four, such as the
     * second row of six members, has no flagged item.
     */
    private FriendChunkModel buildRow(List<GroupMember> row, boolean onlyChunks) {
        List<FriendModel> friendModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(row, 10));
        Iterator<GroupMember> friendsIterator = row.iterator();
        int friendsIndex = 0;
        while (friendsIterator.hasNext()) {
            int i = friendsIndex + 1;
            GroupMember member = friendsIterator.next();
            // The counter can only go negative by wrapping past Integer.MAX_VALUE, and this guard
            // turns that case into an exception.
            if (friendsIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            friendModels.add(buildMemberItem(member, friendsIndex == 3, onlyChunks));
            friendsIndex = i;
        }

        return new FriendChunkModel(friendModels, onlyChunks);
    }

    private FriendModel buildMemberItem(GroupMember member, boolean isLast, boolean onlyChunks) {
        // Worked width example: at 360 dp with onlyChunks the width is (360 - 302) / 3 ≈ 19.3, and
        // otherwise it is (360 - 296) / 4 = 16.
        return new FriendModel(
                member.getId(),
                initialsUseCase.invoke(member.getName()),
                member.getBatteryCharge(),
                member.getAvatar(),
                member.getAvatarBackgroundColor(),
                // remaining screen width split between the columns of a row
                (onlyChunks
                        ? (screenWidth - 302.0F)
                        : (screenWidth - 296.0F)
                ) /
                        (onlyChunks
                                ? 3
                                : 4),
                isLast,
                6f);
    }

    /**
     * Flags the tail of the extra members. With an odd count only the last index is flagged, and
     * with an even count the last two are. For example, 5 extras flag index 4, and 4 extras flag
     * indexes 2 and 3.
     */
    private boolean isRowEnd(int allSize, int idx) {
        return idx >= allSize - (allSize % 2 != 0
                ? 1
                : 2);
    }

    private List<FriendModel> buildExtraMembers(List<GroupMember> members, boolean onlyChunks) {
        // subList throws when there are fewer than eight members; invoke only calls this method
        // when there are more than eight.
        int allSize = members.size() - 8;
        Iterable<GroupMember> extraMembers = members.subList(8, members.size());
        List<FriendModel> friendModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(extraMembers, 10));
        int index = 0;
        for (GroupMember member : extraMembers) {
            int next = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            friendModels.add(buildMemberItem(member, isRowEnd(allSize, index), onlyChunks));
            index = next;
        }
        return friendModels;
    }

    public List<Object> invoke(List<GroupMember> members) {
        Intrinsics.checkParameterIsNotNull(members, "members");
        // An empty list gives an empty result, because onlyChunks is true and no rows are
        // produced.
        boolean onlyChunks = members.size() <= 8;
        List<Object> memberModels = new ArrayList<>();
        // first eight members, in rows of four
        Iterable<List<GroupMember>> rows = CollectionsKt.chunked(CollectionsKt.take(members, 8), 4);
        Collection<FriendChunkModel> chunks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rows, 10));
        for (List<GroupMember> row : rows) {
            chunks.add(buildRow(row, onlyChunks));
        }
        memberModels.addAll(chunks);
        if (!onlyChunks) {
            memberModels.addAll(buildExtraMembers(members, onlyChunks));
        }
        return memberModels;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((List) obj);
    }
}
