/*
 * Filter predicate that passes only non-empty lists. GetGroupMembersExceptMeUseCase uses it so
 * that an empty group list skips the member mapping and falls back to an empty result.
 */
package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.domain.model.Group;

import io.reactivex.functions.Predicate;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class NotEmptyListPredicate<T> implements Predicate {
   public static final NotEmptyListPredicate INSTANCE = new NotEmptyListPredicate();

   public final boolean isNonEmpty(List<Group> it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      List<Group> list = it;
      boolean notEmpty;
      if(!list.isEmpty()) {
         notEmpty = true;
      } else {
         notEmpty = false;
      }

      return notEmpty;
   }

   @Override
   public boolean test(Object o) {
      // The raw Object is cast to List, so a non-list item throws ClassCastException.
      return isNonEmpty((List) o);
   }
}
