/*
 * Singleton Rx predicate that lets only true Boolean values through, so UpdateTutorialStateUseCase
 * ends up with an empty stream when the flag is false.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

final class BooleanPredicate implements Predicate<Boolean> {
   public static final BooleanPredicate INSTANCE = new BooleanPredicate();

   public final Boolean identity(Boolean it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      return it;
   }

   @Override
   public boolean test(Boolean value) {
      return identity(value).booleanValue();
   }
}
