package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.business.map.data.repository.HistoryItemRepository;
import com.dradario.familytracker.map.model.HistoryItems;
import com.dradario.familytracker.purchases.usecase.ExceededHistoryDaysChecker;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import java.util.Date;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u0014\u0012\u0004\u0012\u00020\u0002\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00040\u00030\u0001:\u0001\fB\u0017\b\u0007\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\b\u00a2\u0006\u0002\u0010\tJ\u0017\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u00040\u00032\u0006\u0010\u000b\u001a\u00020\u0002H\u0096\u0002R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\r"},
        d2 = {"Lcom/dradario/familytracker/business/map/domain/usecase/GetHistoryItemsUseCase;", "Lkotlin/Function1;", "Lcom/dradario/familytracker/business/map/domain/usecase/GetHistoryItemsUseCase$Args;", "Lio/reactivex/Single;", "Lcom/dradario/familytracker/business/map/domain/model/HistoryItems;", "repository", "Lcom/dradario/familytracker/business/map/data/repository/HistoryItemRepository;", "isExceededHistoryDaysDownload", "Lcom/dradario/familytracker/business/purchases/domain/usecase/IsExceededHistoryDaysDownloadUseCase;", "(Lcom/dradario/familytracker/business/map/data/repository/HistoryItemRepository;Lcom/dradario/familytracker/business/purchases/domain/usecase/IsExceededHistoryDaysDownloadUseCase;)V", "invoke", "args", "Args", "business-map_release"},
        mv = {1, 1, 16}
)
public final class GetHistoryItemsUseCase implements Function1<GetHistoryItemsUseCase.Args, Single<HistoryItems>> {
   private final HistoryItemRepository repository;
   private final ExceededHistoryDaysChecker isExceededHistoryDaysDownload;

   @Override
   public Single<HistoryItems> invoke(final GetHistoryItemsUseCase.Args args) {
      Intrinsics.checkParameterIsNotNull(args, "args");
      Single result = this.isExceededHistoryDaysDownload.invoke(args.getHistoryStart(), args.getHistoryFrom()).flatMap(new Function<Boolean, Single<HistoryItems>>() {
         @Override
         public final Single<HistoryItems> apply(Boolean isExceeded) {
            Intrinsics.checkParameterIsNotNull(isExceeded, "isExceeded");
            Single historyItems;
            if (isExceeded) {
               // Beyond the allowed history range: empty result without actual data
               historyItems = Single.just(new HistoryItems(CollectionsKt.emptyList(), false));
            } else {
               historyItems = GetHistoryItemsUseCase.access$getRepository$p(GetHistoryItemsUseCase.this).get(args.getUserId(), args.getGroupId(), args.getHistoryFrom(), args.getHistoryTo()).map(HistoryItemsListMapper.INSTANCE);
            }

            return historyItems;
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(result, "isExceededHistoryDaysDow…      }\n                }");
      Intrinsics.checkExpressionValueIsNotNull(result, "with(args) {\n           …              }\n        }");
      return result;
   }

   public GetHistoryItemsUseCase(HistoryItemRepository repository, ExceededHistoryDaysChecker isExceededHistoryDaysDownload) {
      Intrinsics.checkParameterIsNotNull(repository, "repository");
      Intrinsics.checkParameterIsNotNull(isExceededHistoryDaysDownload, "isExceededHistoryDaysDownload");
      this.repository = repository;
      this.isExceededHistoryDaysDownload = isExceededHistoryDaysDownload;
   }

   public static final HistoryItemRepository access$getRepository$p(GetHistoryItemsUseCase useCase) {
      return useCase.repository;
   }

   public static final class Args {
      private final String userId;
      private final String groupId;
      private final Date historyStart;
      private final Date historyFrom;
      private final Date historyTo;

      public final String getGroupId() {
         return this.groupId;
      }

      public final Date getHistoryFrom() {
         return this.historyFrom;
      }

      public final Date getHistoryStart() {
         return this.historyStart;
      }

      public final Date getHistoryTo() {
         return this.historyTo;
      }

      public final String getUserId() {
         return this.userId;
      }

      public Args(String userId, String groupId, Date historyStart, Date historyFrom, Date historyTo) {
         Intrinsics.checkParameterIsNotNull(userId, "userId");
         Intrinsics.checkParameterIsNotNull(groupId, "groupId");
         Intrinsics.checkParameterIsNotNull(historyStart, "historyStart");
         Intrinsics.checkParameterIsNotNull(historyFrom, "historyFrom");
         Intrinsics.checkParameterIsNotNull(historyTo, "historyTo");
         this.userId = userId;
         this.groupId = groupId;
         this.historyStart = historyStart;
         this.historyFrom = historyFrom;
         this.historyTo = historyTo;
      }
   }
}
