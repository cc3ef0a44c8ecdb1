/*
 * Rx predicate that lets through only empty lists; the friends dialog filters with it to produce
 * its close event.
 */
package com.dradario.familytracker.feature.map.vm;

import io.reactivex.functions.Predicate;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class EmptyListPredicate implements Predicate<List<? extends Object>> {
   public static final EmptyListPredicate INSTANCE = new EmptyListPredicate();

   public final boolean test(List<? extends Object> it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // A null list throws before this check runs.
      return it.isEmpty();
   }
}
