/*
 * Resolves the active group's id by reading the group list from the repository and applying the
 * shared active-group selection. It only reads the stored list and triggers no fetch.
 */
package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.groups.domain.model.Group;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Returns id of the active group.
 */
public final class GetActiveGroupIdUseCase implements Function0<Single<String>> {
   private final GroupsRepository groupsRepository;
   private final GetActiveGroupUseCase getActiveGroup;

   public GetActiveGroupIdUseCase(GroupsRepository groupsRepository, GetActiveGroupUseCase getActiveGroup) {
      Intrinsics.checkParameterIsNotNull(groupsRepository, "groupsRepository");
      Intrinsics.checkParameterIsNotNull(getActiveGroup, "getActiveGroup");
      this.groupsRepository = groupsRepository;
      this.getActiveGroup = getActiveGroup;
   }

   @Override
   public Single<String> invoke() {
      // With the current selection this yields the id of the first group in the list. An empty
      // list makes the lookup throw inside map, which becomes an error of the Single.
      Single<String> result = this.groupsRepository.get().map(new Function<List<Group>, String>() {
         @Override
         public final String apply(List<Group> it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return GetActiveGroupIdUseCase.this.getActiveGroup.invoke(it).getId();
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(result, "groupsRepository\n       …{ getActiveGroup(it).id }");
      return result;
   }
}
