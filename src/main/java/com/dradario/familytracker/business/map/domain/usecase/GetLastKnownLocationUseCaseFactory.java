/*
 * Dagger factory for GetLastKnownLocationUseCase that holds providers for the history item
 * repository and the active-group-id use case. get asks each provider once per call and passes the
 * results to the static create, which calls the constructor, so every get returns a new use case.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.groups.usecase.GetActiveGroupIdUseCase;
import com.dradario.familytracker.business.map.data.repository.HistoryItemRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetLastKnownLocationUseCaseFactory implements Factory<GetLastKnownLocationUseCase> {
   private final Provider<HistoryItemRepository> repositoryProvider;
   private final Provider<GetActiveGroupIdUseCase> getActiveGroupIdUseCaseProvider;

   /**
    * Builds the use case from ready instances, and the constructor throws if either one is null.
    */
   public static GetLastKnownLocationUseCase create(HistoryItemRepository repository, GetActiveGroupIdUseCase getActiveGroupIdUseCase) {
      return new GetLastKnownLocationUseCase(repository, getActiveGroupIdUseCase);
   }

   public static GetLastKnownLocationUseCaseFactory create(Provider<HistoryItemRepository> repositoryProvider, Provider<GetActiveGroupIdUseCase> getActiveGroupIdUseCaseProvider) {
      return new GetLastKnownLocationUseCaseFactory(repositoryProvider, getActiveGroupIdUseCaseProvider);
   }

   @Override
   public GetLastKnownLocationUseCase get() {
      // The providers are queried on every call, so any scoping of these dependencies is decided
      // by the providers and not here.
      return create((HistoryItemRepository)this.repositoryProvider.get(), (GetActiveGroupIdUseCase)this.getActiveGroupIdUseCaseProvider.get());
   }

   public GetLastKnownLocationUseCaseFactory(Provider<HistoryItemRepository> repositoryProvider, Provider<GetActiveGroupIdUseCase> getActiveGroupIdUseCaseProvider) {
      this.repositoryProvider = repositoryProvider;
      this.getActiveGroupIdUseCaseProvider = getActiveGroupIdUseCaseProvider;
   }
}
