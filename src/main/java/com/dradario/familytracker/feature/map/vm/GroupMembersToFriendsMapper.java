/*
 * Adapts the group-members mapper to an Rx Function so the friends dialog can turn each emitted
 * member list into its list of friend items.
 */
package com.dradario.familytracker.feature.map.vm;

import com.dradario.familytracker.business.groups.domain.model.GroupMember;
import com.dradario.familytracker.presentation.mapper.group.GroupMembersMapper;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class GroupMembersToFriendsMapper implements Function<List<GroupMember>, List<Object>> {
   final GroupMembersMapper mapToFriends;

   public final List<Object> apply(List<GroupMember> it) {
      // A null list throws here before the mapper is reached.
      Intrinsics.checkParameterIsNotNull(it, "it");
      return this.mapToFriends.invoke(it);
   }

   GroupMembersToFriendsMapper(GroupMembersMapper mapToFriends) {
      this.mapToFriends = mapToFriends;
   }
}
