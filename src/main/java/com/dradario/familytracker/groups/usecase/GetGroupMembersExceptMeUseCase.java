package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.groups.domain.model.GroupMember;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.profile.mapper.Profile;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
   mv = {1, 1, 16},
   d1 = {"\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00040\u00030\u00020\u0001B\u001f\b\u0007\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\b\u0012\u0006\u0010\t\u001a\u00020\n\u00a2\u0006\u0002\u0010\u000bJ\u0015\u0010\f\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00040\u00030\u0002H\u0096\u0002R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\r"},
   d2 = {"Lcom/dradario/familytracker/business/groups/domain/usecase/GetGroupMembersExceptMeUseCase;", "Lkotlin/Function0;", "Lio/reactivex/Single;", "", "Lcom/dradario/familytracker/business/groups/domain/model/GroupMember;", "groupsRepository", "Lcom/dradario/familytracker/business/groups/data/repository/GroupsRepository;", "getActiveGroup", "Lcom/dradario/familytracker/business/groups/domain/usecase/GetActiveGroupUseCase;", "profileRepository", "Lcom/dradario/familytracker/business/profile/data/repository/ProfileRepository;", "(Lcom/dradario/familytracker/business/groups/data/repository/GroupsRepository;Lcom/dradario/familytracker/business/groups/domain/usecase/GetActiveGroupUseCase;Lcom/dradario/familytracker/business/profile/data/repository/ProfileRepository;)V", "invoke", "business-groups_release"}
)
public final class GetGroupMembersExceptMeUseCase implements Function0<Single<List<? extends GroupMember>>> {
   private final GroupsRepository groupsRepository;
   private final GetActiveGroupUseCase getActiveGroup;
   private final ProfileRepository profileRepository;

   public GetGroupMembersExceptMeUseCase(GroupsRepository groupsRepository, GetActiveGroupUseCase getActiveGroup, ProfileRepository profileRepository) {
      Intrinsics.checkParameterIsNotNull(groupsRepository, "groupsRepository");
      Intrinsics.checkParameterIsNotNull(getActiveGroup, "getActiveGroup");
      Intrinsics.checkParameterIsNotNull(profileRepository, "profileRepository");
      this.groupsRepository = groupsRepository;
      this.getActiveGroup = getActiveGroup;
      this.profileRepository = profileRepository;
   }

   public static final GetActiveGroupUseCase access$getActiveGroup$p(GetGroupMembersExceptMeUseCase $this) {
      return $this.getActiveGroup;
   }

   public static final GroupsRepository access$getGroupsRepository$p(GetGroupMembersExceptMeUseCase $this) {
      return $this.groupsRepository;
   }

   @Override
   public Single<List<? extends GroupMember>> invoke() {
      Single members = this.profileRepository.get().flatMap(new Function() {
         public final Single apply(final Profile profile) {
            Intrinsics.checkParameterIsNotNull(profile, "profile");
            return GetGroupMembersExceptMeUseCase.access$getGroupsRepository$p(GetGroupMembersExceptMeUseCase.this).get().filter(NotEmptyListPredicate.INSTANCE).map(new Function() {
               public final List apply(List it) {
                  Intrinsics.checkParameterIsNotNull(it, "it");
                  Iterable activeMembers = GetGroupMembersExceptMeUseCase.access$getActiveGroup$p(GetGroupMembersExceptMeUseCase.this).invoke(it).getMembers();
                  Collection destination = new ArrayList();
                  Iterator iterator = activeMembers.iterator();

                  // keep everyone except the current profile
                  while(iterator.hasNext()) {
                     Object element = iterator.next();
                     GroupMember member = (GroupMember)element;
                     if(!Intrinsics.areEqual((Object)member.getId(), (Object)profile.getId())) {
                        destination.add(element);
                     }
                  }

                  return (List)destination;
               }

               @Override
               public Object apply(Object o) {
                  return apply((List) o);
               }
            }).toSingle(CollectionsKt.emptyList());
         }

         @Override
         public Object apply(Object o) {
            return apply((Profile) o);
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(members, "profileRepository.get()\n\u2026mptyList())\n            }");
      return members;
   }
}
