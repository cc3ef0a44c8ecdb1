/*
 * Dagger factory whose product is UpdateGroupLocationsUseCase, built from three providers: the
 * group location history repository, the groups repository held as cacheProvider, and the
 * active-group use case. Each get resolves all three and calls the static create, which passes
 * them to the constructor in that same order.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.groups.usecase.GetActiveGroupUseCase;
import com.dradario.familytracker.business.map.data.repository.GroupLocationHistoryRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HistoryDataUseCaseFactory implements Factory<UpdateGroupLocationsUseCase> {
   private final Provider<GroupLocationHistoryRepository> repositoryProvider;
   private final Provider<GroupsRepository> cacheProvider;
   private final Provider<GetActiveGroupUseCase> getCurrentGroupUseCaseProvider;

   public static HistoryDataUseCaseFactory create(Provider<GroupLocationHistoryRepository> repositoryProvider, Provider<GroupsRepository> cacheProvider, Provider<GetActiveGroupUseCase> getCurrentGroupUseCaseProvider) {
      return new HistoryDataUseCaseFactory(repositoryProvider, cacheProvider, getCurrentGroupUseCaseProvider);
   }

   /**
    * The argument order must match the constructor: location history repository, groups
    * repository, then active-group use case; the two repositories have different types, so
    * swapping them would not compile.
    */
   public static UpdateGroupLocationsUseCase create(GroupLocationHistoryRepository repository, GroupsRepository cache, GetActiveGroupUseCase getCurrentGroupUseCase) {
      return new UpdateGroupLocationsUseCase(repository, cache, getCurrentGroupUseCase);
   }

   @Override
   public UpdateGroupLocationsUseCase get() {
      // Makes a new use case on each call, and the factory keeps no instance.
      return create(((GroupLocationHistoryRepository)this.repositoryProvider.get()), ((GroupsRepository)this.cacheProvider.get()), ((GetActiveGroupUseCase)this.getCurrentGroupUseCaseProvider.get()));
   }

   public HistoryDataUseCaseFactory(Provider<GroupLocationHistoryRepository> repositoryProvider, Provider<GroupsRepository> cacheProvider, Provider<GetActiveGroupUseCase> getCurrentGroupUseCaseProvider) {
      this.repositoryProvider = repositoryProvider;
      this.cacheProvider = cacheProvider;
      this.getCurrentGroupUseCaseProvider = getCurrentGroupUseCaseProvider;
   }
}
