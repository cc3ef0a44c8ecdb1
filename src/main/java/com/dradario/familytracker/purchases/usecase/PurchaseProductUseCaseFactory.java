/*
 * Dagger factory for PurchaseProductUseCase. On each call, get() reads the repository provider and
 * builds a new use case. newInstance allows direct construction, and create allows provider-based
 * construction.
 */
package com.dradario.familytracker.purchases.usecase;

import com.dradario.familytracker.business.purchases.data.repository.PurchasesRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PurchaseProductUseCaseFactory implements Factory<PurchaseProductUseCase> {
  private final Provider<PurchasesRepository> repositoryProvider;

  public PurchaseProductUseCaseFactory(Provider<PurchasesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static PurchaseProductUseCase newInstance(PurchasesRepository repository) {
    return new PurchaseProductUseCase(repository);
  }

  public static PurchaseProductUseCaseFactory create(Provider<PurchasesRepository> repositoryProvider) {
    return new PurchaseProductUseCaseFactory(repositoryProvider);
  }

  /**
   * A null repository from the provider fails in the use case constructor's parameter check, not
   * here.
   */
  @Override
  public PurchaseProductUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
