package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
   mv = {1, 1, 16},
   d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00030\u00020\u0001B\u0017\b\u0007\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u000f\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u00030\u0002H\u0096\u0002R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\n"},
   d2 = {"Lcom/dradario/familytracker/business/groups/domain/usecase/GetPlacesCountUseCase;", "Lkotlin/Function0;", "Lio/reactivex/Single;", "", "placesRepository", "Lcom/dradario/familytracker/business/groups/data/repository/PlacesRepository;", "getActiveGroupId", "Lcom/dradario/familytracker/business/groups/domain/usecase/GetActiveGroupIdUseCase;", "(Lcom/dradario/familytracker/business/groups/data/repository/PlacesRepository;Lcom/dradario/familytracker/business/groups/domain/usecase/GetActiveGroupIdUseCase;)V", "invoke", "business-groups_release"}
)
public final class GetPlacesCountUseCase implements Function0<Single<Integer>> {
   private final GetActiveGroupIdUseCase getActiveGroupId;
   private final PlacesRepository placesRepository;

   public GetPlacesCountUseCase(PlacesRepository placesRepository, GetActiveGroupIdUseCase getActiveGroupId) {
      Intrinsics.checkParameterIsNotNull(placesRepository, "placesRepository");
      Intrinsics.checkParameterIsNotNull(getActiveGroupId, "getActiveGroupId");
      this.placesRepository = placesRepository;
      this.getActiveGroupId = getActiveGroupId;
   }

   public static final PlacesRepository access$getPlacesRepository$p(GetPlacesCountUseCase $this) {
      return $this.placesRepository;
   }

   @Override
   public Single<Integer> invoke() {
      Single single = this.getActiveGroupId.invoke().flatMap(new Function() {
         public final Single apply(String groupId) {
            Intrinsics.checkParameterIsNotNull(groupId, "groupId");
            return GetPlacesCountUseCase.access$getPlacesRepository$p(GetPlacesCountUseCase.this).getFromCacheByGroupId(groupId).map(PlacesCountMapper.INSTANCE);
         }

         @Override
         public Object apply(Object o) {
            return apply((String) o);
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(single, "getActiveGroupId()\n     \u2026{ it.size }\n            }");
      return single;
   }
}
