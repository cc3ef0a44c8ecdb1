/*
 * Removes a member from the active group and then runs the repository's update step. The group
 * list is read and the active group chosen. The removal is sent with that group's id and the given
 * member id, and update runs only after the removal completes.
 */
package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.groups.domain.model.Group;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Remove member by id of joined member.
 */
public final class RemoveGroupMemberUseCase implements Function1<String, Completable> {
   private final GroupsRepository groupsRepository;
   private final GetActiveGroupUseCase getActiveGroup;

   public RemoveGroupMemberUseCase(GroupsRepository groupsRepository, GetActiveGroupUseCase getActiveGroup) {
      Intrinsics.checkParameterIsNotNull(groupsRepository, "groupsRepository");
      Intrinsics.checkParameterIsNotNull(getActiveGroup, "getActiveGroup");
      this.groupsRepository = groupsRepository;
      this.getActiveGroup = getActiveGroup;
   }

   @Override
   public Completable invoke(String groupMemberId) {
      Intrinsics.checkParameterIsNotNull(groupMemberId, "groupMemberId");
      // An empty group list makes the selection throw inside map, ending the chain with an error
      // before any removal is attempted.
      Completable result = this.groupsRepository.get().map(new Function<List<Group>, Group>() {
         @Override
         public final Group apply(List<Group> it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return RemoveGroupMemberUseCase.this.getActiveGroup.invoke(it);
         }
      }).flatMapCompletable(new Function<Group, CompletableSource>() {
         @Override
         public final Completable apply(Group it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            // The group id comes first and the member id second in the call.
            return RemoveGroupMemberUseCase.this.groupsRepository.removeGroupMember(it.getId(), groupMemberId);
         }
      }).andThen(this.groupsRepository.update());
      Intrinsics.checkExpressionValueIsNotNull(result, "groupsRepository.get()\n …roupsRepository.update())");
      return result;
   }
}
