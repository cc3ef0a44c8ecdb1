/*
 * Dagger factory for PlaceCreationAllowed that keeps providers for the place count, the premium
 * check and the remote config. Each get() asks all three providers for a value and builds a new
 * PlaceCreationAllowed through newInstance.
 */
package com.dradario.familytracker.purchases.usecase;

import com.dradario.familytracker.groups.usecase.GetPlacesCountUseCase;
import com.dradario.familytracker.util.promo.config.RemoteConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlaceCreationAllowedFactory implements Factory<PlaceCreationAllowed> {
  private final Provider<GetPlacesCountUseCase> getPlacesCountProvider;

  private final Provider<PremiumCheckUseCase> checkIsPremiumProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public PlaceCreationAllowedFactory(Provider<GetPlacesCountUseCase> getPlacesCountProvider,
                                     Provider<PremiumCheckUseCase> checkIsPremiumProvider, 
                                     Provider<RemoteConfig> remoteConfigProvider) {
    this.getPlacesCountProvider = getPlacesCountProvider;
    this.checkIsPremiumProvider = checkIsPremiumProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Builds the use case directly from ready dependencies. The parameter order is place count,
   * premium check, then remote config, matching the constructor.
   */
  public static PlaceCreationAllowed newInstance(GetPlacesCountUseCase getPlacesCount,
      PremiumCheckUseCase checkIsPremium, RemoteConfig remoteConfig) {
    return new PlaceCreationAllowed(getPlacesCount, checkIsPremium, remoteConfig);
  }

  /**
   * Only stores the providers; none is invoked until get() is called.
   */
  public static PlaceCreationAllowedFactory create(
      Provider<GetPlacesCountUseCase> getPlacesCountProvider,
      Provider<PremiumCheckUseCase> checkIsPremiumProvider, Provider<RemoteConfig> remoteConfigProvider) {
    return new PlaceCreationAllowedFactory(getPlacesCountProvider, checkIsPremiumProvider, remoteConfigProvider);
  }

  /**
   * No caching is done here, so two calls return two distinct objects.
   */
  @Override
  public PlaceCreationAllowed get() {
    return newInstance(getPlacesCountProvider.get(), checkIsPremiumProvider.get(), remoteConfigProvider.get());
  }
}
