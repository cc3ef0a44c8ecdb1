package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.groups.usecase.GetActiveGroupIdUseCase;
import com.dradario.familytracker.business.map.data.repository.HistoryItemRepository;
import com.dradario.familytracker.map.model.HistoryItem;
import com.dradario.familytracker.map.model.LocationHistoryState;
import com.dradario.familytracker.system.EmptyStringKt;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import java.util.Date;
import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

@Metadata(
        d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u0014\u0012\u0004\u0012\u00020\u0002\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00040\u00030\u0001B\u0017\b\u0007\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\b\u00a2\u0006\u0002\u0010\tJ\u0010\u0010\n\u001a\u00020\u00042\u0006\u0010\u000b\u001a\u00020\u0002H\u0002J\u0017\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u00040\u00032\u0006\u0010\u000b\u001a\u00020\u0002H\u0096\u0002R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\r"},
        d2 = {"Lcom/dradario/familytracker/business/map/domain/usecase/GetLastKnownLocationUseCase;", "Lkotlin/Function1;", "", "Lio/reactivex/Single;", "Lcom/dradario/familytracker/business/map/domain/model/HistoryItem;", "historyItemRepository", "Lcom/dradario/familytracker/business/map/data/repository/HistoryItemRepository;", "getActiveGroupId", "Lcom/dradario/familytracker/business/groups/domain/usecase/GetActiveGroupIdUseCase;", "(Lcom/dradario/familytracker/business/map/data/repository/HistoryItemRepository;Lcom/dradario/familytracker/business/groups/domain/usecase/GetActiveGroupIdUseCase;)V", "getDefault", "userId", "invoke", "business-map_release"},
        mv = {1, 1, 16}
)
public final class GetLastKnownLocationUseCase implements Function1<String, Single<HistoryItem>> {
   private final HistoryItemRepository historyItemRepository;
   private final GetActiveGroupIdUseCase getActiveGroupIdUseCase;

   // Fallback item for a user without a known location
   private final HistoryItem buildDefaultHistoryItem(String userId) {
      return new HistoryItem(userId, 0.0D, 0.0D, new Date(0L), LocationHistoryState.IGNORE, EmptyStringKt.empty(StringCompanionObject.INSTANCE), null);
   }

   @Override
   public Single<HistoryItem> invoke(final String userId) {
      Intrinsics.checkParameterIsNotNull(userId, "userId");
      Single result = this.getActiveGroupIdUseCase.invoke().flatMap(new Function<String, Single<HistoryItem>>() {
         @Override
         public final Single<HistoryItem> apply(String it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return GetLastKnownLocationUseCase.access$getHistoryItemRepository$p(GetLastKnownLocationUseCase.this).getFresh(userId, it).toSingle(GetLastKnownLocationUseCase.access$buildDefaultHistoryItem(GetLastKnownLocationUseCase.this, userId));
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(result, "getActiveGroupId()\n     …lt(userId))\n            }");
      return result;
   }

   public GetLastKnownLocationUseCase(HistoryItemRepository historyItemRepository, GetActiveGroupIdUseCase getActiveGroupId) {
      Intrinsics.checkParameterIsNotNull(historyItemRepository, "historyItemRepository");
      Intrinsics.checkParameterIsNotNull(getActiveGroupId, "getActiveGroupId");
      this.historyItemRepository = historyItemRepository;
      this.getActiveGroupIdUseCase = getActiveGroupId;
   }

   public static final HistoryItemRepository access$getHistoryItemRepository$p(GetLastKnownLocationUseCase useCase) {
      return useCase.historyItemRepository;
   }

   public static final HistoryItem access$buildDefaultHistoryItem(GetLastKnownLocationUseCase useCase, String userId) {
      return useCase.buildDefaultHistoryItem(userId);
   }
}
