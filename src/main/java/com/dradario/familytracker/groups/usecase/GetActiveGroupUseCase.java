/*
 * Chooses the active group as simply the first list element. An empty list makes first throw
 * NoSuchElementException, which callers running it inside Rx map steps receive as stream errors.
 */
package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.domain.model.Group;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Picks the active group out of the given groups.
 */
public final class GetActiveGroupUseCase implements Function1<List<Group>, Group> {
   @Override
   public Group invoke(List<Group> groups) {
      Intrinsics.checkParameterIsNotNull(groups, "groups");
      return kotlin.collections.CollectionsKt.first(groups);
   }
}
