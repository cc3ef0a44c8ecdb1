/*
 * Runs a group refresh as a Completable, dropping the fetched value so callers only observe
 * completion or error.
 */
package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import io.reactivex.Completable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fetches groups.
 */
public final class FetchGroupsUseCase implements Function0<Completable> {
   private final GroupsRepository groupsRepository;

   public FetchGroupsUseCase(GroupsRepository groupsRepository) {
      Intrinsics.checkParameterIsNotNull(groupsRepository, "groupsRepository");
      this.groupsRepository = groupsRepository;
   }

   @Override
   public Completable invoke() {
      // ignoreElement keeps the fetch's error signal while discarding its element.
      Completable result = this.groupsRepository.fetch().ignoreElement();
      Intrinsics.checkExpressionValueIsNotNull(result, "groupsRepository.fetch().ignoreElement()");
      return result;
   }
}
