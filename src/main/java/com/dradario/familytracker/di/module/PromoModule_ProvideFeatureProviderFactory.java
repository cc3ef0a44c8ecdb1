/*
 * Supplies a FeatureProvider for Dagger. get pulls an Application and a ProductPurchaser from
 * their providers and passes both to PromoModule.provideFeatureProvider on the held module
 * instance.
 */
package com.dradario.familytracker.di.module;

import android.app.Application;
import com.dradario.familytracker.billing.key.ProductPurchaser;
import com.dradario.familytracker.util.promo.config.FeatureProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PromoModule_ProvideFeatureProviderFactory implements Factory<FeatureProvider> {
  /**
   * The module instance whose provideFeatureProvider method actually builds the result; it is
   * held, not static.
   */
  private final PromoModule module;

  private final Provider<Application> appProvider;

  private final Provider<ProductPurchaser> purchaserProvider;

  public PromoModule_ProvideFeatureProviderFactory(PromoModule module, Provider<Application> appProvider, Provider<ProductPurchaser> purchaserProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.purchaserProvider = purchaserProvider;
  }

  @Override
  public FeatureProvider get() {
    // Both providers are queried again on every call, so nothing is cached here.
    return provideFeatureProvider(module, appProvider.get(), purchaserProvider.get());
  }

  public static PromoModule_ProvideFeatureProviderFactory create(PromoModule module, Provider<Application> appProvider, Provider<ProductPurchaser> purchaserProvider) {
    return new PromoModule_ProvideFeatureProviderFactory(module, appProvider, purchaserProvider);
  }

  public static FeatureProvider provideFeatureProvider(PromoModule instance, Application app, ProductPurchaser purchaser) {
    // A null from the module method makes Preconditions.checkNotNull throw a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideFeatureProvider(app, purchaser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
