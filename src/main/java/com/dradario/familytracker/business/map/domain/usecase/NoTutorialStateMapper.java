/*
 * Maps any Boolean to TutorialStep.NO_TUTORIAL and ignores its value. In
 * UpdateTutorialStateUseCase it runs after BooleanPredicate, so only true values reach it.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.navigation.TutorialStep;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class NoTutorialStateMapper implements Function<Boolean, TutorialStep> {
   public static final NoTutorialStateMapper INSTANCE = new NoTutorialStateMapper();

   @Override
   public final TutorialStep apply(Boolean it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      return TutorialStep.NO_TUTORIAL;
   }
}
