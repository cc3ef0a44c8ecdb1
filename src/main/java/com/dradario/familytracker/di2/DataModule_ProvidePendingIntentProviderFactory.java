/*
 * Supplies a PendingIntentProvider by calling providePendingIntentProvider on the DataModule given
 * at construction. The factory has no Provider dependencies at all.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.geofencing2.PendingIntentProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidePendingIntentProviderFactory implements Factory<PendingIntentProvider> {
  private final DataModule module;

  public DataModule_ProvidePendingIntentProviderFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public PendingIntentProvider get() {
    // With no inputs, each call depends only on the held module object, whose method is invoked
    // again every time.
    return providePendingIntentProvider(module);
  }

  public static DataModule_ProvidePendingIntentProviderFactory create(DataModule module) {
    return new DataModule_ProvidePendingIntentProviderFactory(module);
  }

  public static PendingIntentProvider providePendingIntentProvider(DataModule instance) {
    // A null result from the module throws a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.providePendingIntentProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
