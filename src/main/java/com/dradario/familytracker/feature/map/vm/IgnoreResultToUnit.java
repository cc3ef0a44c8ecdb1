/*
 * Raw Rx function that drops a tutorial step and yields Unit, so the permission-result stream
 * emits a bare signal after navigation.
 */
package com.dradario.familytracker.feature.map.vm;

import com.dradario.familytracker.navigation.TutorialStep;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class IgnoreResultToUnit implements Function {
   public static final IgnoreResultToUnit INSTANCE = new IgnoreResultToUnit();

   public final void accept(TutorialStep it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
   }

   public Object apply(Object value) {
      // Any value that is not a TutorialStep fails on this cast.
      this.accept((TutorialStep)value);
      return Unit.INSTANCE;
   }
}
