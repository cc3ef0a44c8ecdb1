/*
 * Produces PushAnalytics from UserProperties and an Analyst through providePushAnalytics on the
 * module given at construction. UserProperties is the same type MapViewModelFactory takes, so both
 * consumers draw on one binding for it.
 */
package com.dradario.familytracker.di2;

import analytics.core.Analyst;
import com.dradario.familytracker.analytics.PushAnalytics;
import com.dradario.familytracker.common.business.data.UserProperties;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsModule_ProvidePushAnalyticsFactory implements Factory<PushAnalytics> {
  private final AnalyticsModule module;

  private final Provider<UserProperties> userPropertiesDataSourceProvider;

  private final Provider<Analyst> analystProvider;

  public AnalyticsModule_ProvidePushAnalyticsFactory(AnalyticsModule module, Provider<UserProperties> userPropertiesDataSourceProvider, Provider<Analyst> analystProvider) {
    this.module = module;
    this.userPropertiesDataSourceProvider = userPropertiesDataSourceProvider;
    this.analystProvider = analystProvider;
  }

  @Override
  public PushAnalytics get() {
    // Following argument order, UserProperties is resolved before the Analyst. A new call to the
    // module is made every time.
    return providePushAnalytics(module, userPropertiesDataSourceProvider.get(), analystProvider.get());
  }

  public static AnalyticsModule_ProvidePushAnalyticsFactory create(AnalyticsModule module, Provider<UserProperties> userPropertiesDataSourceProvider, Provider<Analyst> analystProvider) {
    return new AnalyticsModule_ProvidePushAnalyticsFactory(module, userPropertiesDataSourceProvider, analystProvider);
  }

  public static PushAnalytics providePushAnalytics(AnalyticsModule instance, UserProperties userPropertiesDataSource, Analyst analyst) {
    // Static entry point that takes the module and already-resolved values directly; a null result
    // throws a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.providePushAnalytics(userPropertiesDataSource, analyst), "Cannot return null from a non-@Nullable @Provides method");
  }
}
