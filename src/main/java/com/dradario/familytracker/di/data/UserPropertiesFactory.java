/*
 * Dagger factory for SessionCounterDataSource: get() reads a Context from its provider and passes
 * it to provideUserProperties. provideUserProperties asks the shared data-source module for the
 * data source and throws NullPointerException if it returns null.
 */
package com.dradario.familytracker.di.data;

import android.content.Context;
import com.dradario.familytracker.common.business.data.SessionCounterDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserPropertiesFactory implements Factory<SessionCounterDataSource> {
  private final Provider<Context> contextProvider;

  public UserPropertiesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionCounterDataSource get() {
    return provideUserProperties(contextProvider.get());
  }

  public static SessionCounterDataSource provideUserProperties(Context context) {
    return Preconditions.checkNotNull(DataSourceModule.instance.provideUserPropertiesLocalSource(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; the provider is kept and only read when get() runs.
   */
  public static UserPropertiesFactory create(Provider<Context> contextProvider) {
    return new UserPropertiesFactory(contextProvider);
  }
}
