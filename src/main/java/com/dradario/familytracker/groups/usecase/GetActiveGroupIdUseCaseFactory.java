/*
 * Dagger factory for GetActiveGroupIdUseCase. get() resolves the repository and active-group
 * providers on each call and builds a fresh use case through newInstance. The static create and
 * newInstance are alternate entry points taking providers or resolved values.
 */
package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetActiveGroupIdUseCaseFactory implements Factory<GetActiveGroupIdUseCase> {
   private final Provider<GroupsRepository> groupsRepositoryProvider;
   private final Provider<GetActiveGroupUseCase> getActiveGroupProvider;

   public GetActiveGroupIdUseCaseFactory(Provider<GroupsRepository> groupsRepositoryProvider, Provider<GetActiveGroupUseCase> getActiveGroupProvider) {
      this.groupsRepositoryProvider = groupsRepositoryProvider;
      this.getActiveGroupProvider = getActiveGroupProvider;
   }

   public static GetActiveGroupIdUseCaseFactory create(Provider<GroupsRepository> groupsRepositoryProvider, Provider<GetActiveGroupUseCase> getActiveGroupProvider) {
      return new GetActiveGroupIdUseCaseFactory(groupsRepositoryProvider, getActiveGroupProvider);
   }

   /**
    * Argument order follows the use case constructor: repository, then selector. A null provider
    * fails at this point.
    */
   @Override
   public GetActiveGroupIdUseCase get() {
      return newInstance(this.groupsRepositoryProvider.get(), this.getActiveGroupProvider.get());
   }

   public static GetActiveGroupIdUseCase newInstance(GroupsRepository groupsRepository, GetActiveGroupUseCase getActiveGroup) {
      return new GetActiveGroupIdUseCase(groupsRepository, getActiveGroup);
   }
}
