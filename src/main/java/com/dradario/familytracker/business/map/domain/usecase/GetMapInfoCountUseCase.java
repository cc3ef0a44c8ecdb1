/*
 * Returns the Single from MapTypeRepository.getMapType as it is on each invoke, with no input and
 * no mapping of the emitted integer.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.business.map.data.repository.MapTypeRepository;
import io.reactivex.Single;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class GetMapInfoCountUseCase implements Function0<Single<Integer>> {
   private final MapTypeRepository mapInfoRepository;

   @Override
   public Single<Integer> invoke() {
      return this.mapInfoRepository.getMapType();
   }

   public GetMapInfoCountUseCase(MapTypeRepository mapInfoRepository) {
      // A null repository throws here instead of at the first invoke.
      Intrinsics.checkParameterIsNotNull(mapInfoRepository, "mapInfoRepository");
      this.mapInfoRepository = mapInfoRepository;
   }
}
