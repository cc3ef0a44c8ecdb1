/*
 * Dagger factory for PurchaserStatusQuery that keeps the ProductPurchaser provider. Every get()
 * reads that provider and builds a new query through newInstance.
 */
package com.dradario.familytracker.purchases.usecase;

import com.dradario.familytracker.billing.key.ProductPurchaser;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PurchaserStatusQueryFactory implements Factory<PurchaserStatusQuery> {
  private final Provider<ProductPurchaser> purchaserProvider;

  public PurchaserStatusQueryFactory(Provider<ProductPurchaser> purchaserProvider) {
    this.purchaserProvider = purchaserProvider;
  }

  /**
   * Lets callers build the query from a purchaser they already hold.
   */
  public static PurchaserStatusQuery newInstance(ProductPurchaser purchaser) {
    return new PurchaserStatusQuery(purchaser);
  }

  public static PurchaserStatusQueryFactory create(Provider<ProductPurchaser> purchaserProvider) {
    return new PurchaserStatusQueryFactory(purchaserProvider);
  }

  @Override
  public PurchaserStatusQuery get() {
    return newInstance(purchaserProvider.get());
  }
}
