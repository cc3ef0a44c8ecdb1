/*
 * Dagger factory for RefreshPurchasesUseCase. Each get() reads the repository provider and builds
 * a new use case through newInstance, and create only stores the provider.
 */
package com.dradario.familytracker.purchases.usecase;

import com.dradario.familytracker.business.purchases.data.repository.PurchasesRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RefreshPurchasesUseCaseFactory implements Factory<RefreshPurchasesUseCase> {
  private final Provider<PurchasesRepository> repositoryProvider;

  public RefreshPurchasesUseCaseFactory(Provider<PurchasesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static RefreshPurchasesUseCase newInstance(PurchasesRepository purchasesRepository) {
    return new RefreshPurchasesUseCase(purchasesRepository);
  }

  public static RefreshPurchasesUseCaseFactory create(Provider<PurchasesRepository> repositoryProvider) {
    return new RefreshPurchasesUseCaseFactory(repositoryProvider);
  }

  /**
   * A null repository from the provider fails the use case's constructor check rather than here.
   */
  @Override
  public RefreshPurchasesUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
