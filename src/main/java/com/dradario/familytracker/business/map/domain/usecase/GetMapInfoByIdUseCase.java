/*
 * Passes an integer id to MapTypeRepository.setMapType and returns that Single unchanged.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.business.map.data.repository.MapTypeRepository;
import io.reactivex.Single;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GetMapInfoByIdUseCase implements Function1<Integer, Single<Integer>> {
   private final MapTypeRepository mapInfoRepository;

   public Single<Integer> fetchMapInfoById(int id) {
      return this.mapInfoRepository.setMapType(id);
   }

   @Override
   public Single<Integer> invoke(Integer id) {
      // Because the id is unboxed here, a null id throws NullPointerException before the
      // repository is reached.
      return fetchMapInfoById(id.intValue());
   }

   public GetMapInfoByIdUseCase(MapTypeRepository mapInfoRepository) {
      // A null repository fails at construction rather than on the first invoke.
      Intrinsics.checkParameterIsNotNull(mapInfoRepository, "mapInfoRepository");
      this.mapInfoRepository = mapInfoRepository;
   }
}
