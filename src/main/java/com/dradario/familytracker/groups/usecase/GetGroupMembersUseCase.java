package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.groups.domain.model.GroupMember;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
   mv = {1, 1, 16},
   d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00040\u00030\u00020\u0001B\u0017\b\u0007\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\b\u00a2\u0006\u0002\u0010\tJ\u0015\u0010\n\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00040\u00030\u0002H\u0096\u0002R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b"},
   d2 = {"Lcom/dradario/familytracker/business/groups/domain/usecase/GetGroupMembersUseCase;", "Lkotlin/Function0;", "Lio/reactivex/Single;", "", "Lcom/dradario/familytracker/business/groups/domain/model/GroupMember;", "groupsRepository", "Lcom/dradario/familytracker/business/groups/data/repository/GroupsRepository;", "getActiveGroup", "Lcom/dradario/familytracker/business/groups/domain/usecase/GetActiveGroupUseCase;", "(Lcom/dradario/familytracker/business/groups/data/repository/GroupsRepository;Lcom/dradario/familytracker/business/groups/domain/usecase/GetActiveGroupUseCase;)V", "invoke", "business-groups_release"}
)
public final class GetGroupMembersUseCase implements Function0<Single<List<? extends GroupMember>>> {
   private final GroupsRepository groupsRepository;
   private final GetActiveGroupUseCase getActiveGroup;

   public GetGroupMembersUseCase(GroupsRepository groupsRepository, GetActiveGroupUseCase getActiveGroup) {
      Intrinsics.checkParameterIsNotNull(groupsRepository, "groupsRepository");
      Intrinsics.checkParameterIsNotNull(getActiveGroup, "getActiveGroup");
      this.groupsRepository = groupsRepository;
      this.getActiveGroup = getActiveGroup;
   }

   public static final GetActiveGroupUseCase access$getGetActiveGroup$p(GetGroupMembersUseCase $this) {
      return $this.getActiveGroup;
   }

   @Override
   public Single<List<? extends GroupMember>> invoke() {
      Single members = this.groupsRepository.get().map(new Function() {
         public final List apply(List it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return GetGroupMembersUseCase.access$getGetActiveGroup$p(GetGroupMembersUseCase.this).invoke(it).getMembers();
         }

         @Override
         public Object apply(Object o) {
            return apply((List) o);
         }
      }).onErrorReturnItem(CollectionsKt.emptyList());
      Intrinsics.checkExpressionValueIsNotNull(members, "groupsRepository\n       \u2026orReturnItem(emptyList())");
      return members;
   }
}
