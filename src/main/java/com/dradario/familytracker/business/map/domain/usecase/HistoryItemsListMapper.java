/*
 * Wraps a history item list in HistoryItems with the flag set to true. GetHistoryItemsUseCase
 * applies it to repository results, while its exceeded-range branch builds an empty list with the
 * flag false instead.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.map.model.HistoryItem;
import com.dradario.familytracker.map.model.HistoryItems;
import io.reactivex.functions.Function;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

final class HistoryItemsListMapper implements Function<List<HistoryItem>, HistoryItems> {
   public static final HistoryItemsListMapper INSTANCE = new HistoryItemsListMapper();

   @Override
   public final HistoryItems apply(List<HistoryItem> it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      return new HistoryItems(it, true);
   }
}
