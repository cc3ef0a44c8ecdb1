package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;
import com.dradario.familytracker.business.groups.domain.model.Group;
import com.dradario.familytracker.business.groups.domain.model.Place;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
   mv = {1, 1, 16},
   d1 = {"\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00040\u00030\u00020\u0001B\u001f\b\u0007\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\b\u0012\u0006\u0010\t\u001a\u00020\n\u00a2\u0006\u0002\u0010\u000bJ\u0015\u0010\f\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00040\u00030\u0002H\u0096\u0002R\u000e\u0010\t\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\r"},
   d2 = {"Lcom/dradario/familytracker/business/groups/domain/usecase/GetPlacesFromCacheUseCase;", "Lkotlin/Function0;", "Lio/reactivex/Single;", "", "Lcom/dradario/familytracker/business/groups/domain/model/Place;", "placesRepository", "Lcom/dradario/familytracker/business/groups/data/repository/PlacesRepository;", "groupsRepository", "Lcom/dradario/familytracker/business/groups/data/repository/GroupsRepository;", "getActiveGroup", "Lcom/dradario/familytracker/business/groups/domain/usecase/GetActiveGroupUseCase;", "(Lcom/dradario/familytracker/business/groups/data/repository/PlacesRepository;Lcom/dradario/familytracker/business/groups/data/repository/GroupsRepository;Lcom/dradario/familytracker/business/groups/domain/usecase/GetActiveGroupUseCase;)V", "invoke", "business-groups_release"}
)
public final class GetPlacesFromCacheUseCase implements Function0<Single<List<? extends Place>>> {
   private final GetActiveGroupUseCase getActiveGroup;
   private final GroupsRepository groupsRepository;
   private final PlacesRepository placesRepository;

   public GetPlacesFromCacheUseCase(PlacesRepository placesRepository, GroupsRepository groupsRepository, GetActiveGroupUseCase getActiveGroup) {
      Intrinsics.checkParameterIsNotNull(placesRepository, "placesRepository");
      Intrinsics.checkParameterIsNotNull(groupsRepository, "groupsRepository");
      Intrinsics.checkParameterIsNotNull(getActiveGroup, "getActiveGroup");
      this.placesRepository = placesRepository;
      this.groupsRepository = groupsRepository;
      this.getActiveGroup = getActiveGroup;
   }

   public static final GetActiveGroupUseCase access$getGetActiveGroup$p(GetPlacesFromCacheUseCase $this) {
      return $this.getActiveGroup;
   }

   public static final PlacesRepository access$getPlacesRepository$p(GetPlacesFromCacheUseCase $this) {
      return $this.placesRepository;
   }

   @Override
   public Single<List<? extends Place>> invoke() {
      Single members = this.groupsRepository.getFromCache().map(new Function() {
         public final Group apply(List it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return GetPlacesFromCacheUseCase.access$getGetActiveGroup$p(GetPlacesFromCacheUseCase.this).invoke(it);
         }

         @Override
         public Object apply(Object o) {
            return apply((List) o);
         }
      }).flatMap(new Function() {
         public final Single apply(Group it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return GetPlacesFromCacheUseCase.access$getPlacesRepository$p(GetPlacesFromCacheUseCase.this).getFromCacheByGroupId(it.getId());
         }

         @Override
         public Object apply(Object o) {
            return apply((Group) o);
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(members, "groupsRepository.getFrom\u2026omCacheByGroupId(it.id) }");
      return members;
   }
}
