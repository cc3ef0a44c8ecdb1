/*
 * Raw Rx function that turns any list into Unit; the friends dialog maps its filtered empty list
 * through it to emit a bare close signal.
 */
package com.dradario.familytracker.feature.map.vm;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class ListToUnitMapper implements Function {
   public static final ListToUnitMapper INSTANCE = new ListToUnitMapper();

   public final void accept(List<? extends Object> it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
   }

   public Object apply(Object value) {
      this.accept((List)value);
      return Unit.INSTANCE;
   }
}
