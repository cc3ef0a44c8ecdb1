/*
 * Dagger factory for PurchaseStatusQuery. create stores the repository provider, and each get()
 * reads it once and builds a new query through newInstance.
 */
package com.dradario.familytracker.purchases.usecase;

import com.dradario.familytracker.business.purchases.data.repository.PurchasesRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PurchaseStatusQueryFactory implements Factory<PurchaseStatusQuery> {
  private final Provider<PurchasesRepository> repositoryProvider;

  public PurchaseStatusQueryFactory(Provider<PurchasesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Direct construction from an existing repository, bypassing the provider.
   */
  public static PurchaseStatusQuery newInstance(PurchasesRepository repository) {
    return new PurchaseStatusQuery(repository);
  }

  public static PurchaseStatusQueryFactory create(Provider<PurchasesRepository> repositoryProvider) {
    return new PurchaseStatusQueryFactory(repositoryProvider);
  }

  @Override
  public PurchaseStatusQuery get() {
    return newInstance(repositoryProvider.get());
  }
}
