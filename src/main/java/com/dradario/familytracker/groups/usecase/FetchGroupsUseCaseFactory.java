/*
 * Dagger factory for FetchGroupsUseCase. Each get() resolves the single repository provider and
 * returns a new use case through the static newInstance, which can also be called directly with a
 * resolved repository.
 */
package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FetchGroupsUseCaseFactory implements Factory<FetchGroupsUseCase> {
   private final Provider<GroupsRepository> groupsRepositoryProvider;

   public FetchGroupsUseCaseFactory(Provider<GroupsRepository> groupsRepositoryProvider) {
      this.groupsRepositoryProvider = groupsRepositoryProvider;
   }

   public static FetchGroupsUseCaseFactory create(Provider<GroupsRepository> groupsRepositoryProvider) {
      return new FetchGroupsUseCaseFactory(groupsRepositoryProvider);
   }

   /**
    * The provider is resolved per call, so repository scoping is decided by that provider.
    */
   @Override
   public FetchGroupsUseCase get() {
      return newInstance(this.groupsRepositoryProvider.get());
   }

   public static FetchGroupsUseCase newInstance(GroupsRepository groupsRepository) {
      return new FetchGroupsUseCase(groupsRepository);
   }
}
