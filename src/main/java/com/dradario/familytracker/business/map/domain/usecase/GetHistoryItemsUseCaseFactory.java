/*
 * Dagger factory that produces GetHistoryItemsUseCase from two providers, one for the history item
 * repository and one for the exceeded-history-days checker. Each get call resolves both providers
 * and builds a fresh use case through the static create, so this factory caches nothing.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.business.map.data.repository.HistoryItemRepository;
import com.dradario.familytracker.purchases.usecase.ExceededHistoryDaysChecker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetHistoryItemsUseCaseFactory implements Factory<GetHistoryItemsUseCase> {
   private final Provider<HistoryItemRepository> repositoryProvider;
   private final Provider<ExceededHistoryDaysChecker> isExceededProvider;

   public static GetHistoryItemsUseCase create(HistoryItemRepository repository, ExceededHistoryDaysChecker isExceeded) {
      return new GetHistoryItemsUseCase(repository, isExceeded);
   }

   /**
    * This overload builds the factory itself from providers, while the other create builds a use
    * case from ready instances.
    */
   public static GetHistoryItemsUseCaseFactory create(Provider<HistoryItemRepository> repositoryProvider, Provider<ExceededHistoryDaysChecker> isExceededProvider) {
      return new GetHistoryItemsUseCaseFactory(repositoryProvider, isExceededProvider);
   }

   @Override
   public GetHistoryItemsUseCase get() {
      // Java evaluates these arguments left to right, so the repository provider is queried first.
      return create((HistoryItemRepository)this.repositoryProvider.get(), (ExceededHistoryDaysChecker)this.isExceededProvider.get());
   }

   public GetHistoryItemsUseCaseFactory(Provider<HistoryItemRepository> repositoryProvider, Provider<ExceededHistoryDaysChecker> isExceededProvider) {
      this.repositoryProvider = repositoryProvider;
      this.isExceededProvider = isExceededProvider;
   }
}
