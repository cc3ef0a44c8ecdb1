/*
 * Dagger factory for AvatarFileProvider that calls the RootActivityModule object it was given, not
 * a static instance, passing in the RootActivity it resolves on each get.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.photo.picker.AvatarFileProvider;
import com.dradario.familytracker.screen.root.RootActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RootActivityModuleFactory implements Factory<AvatarFileProvider> {
  /**
   * Supplied by the caller through create or the constructor; a null here fails with
   * NullPointerException only when get runs.
   */
  private final RootActivityModule moduleInstance;

  private final Provider<RootActivity> activityProvider;

  public RootActivityModuleFactory(
      RootActivityModule moduleInstance, Provider<RootActivity> activityProvider) {
    this.moduleInstance = moduleInstance;
    this.activityProvider = activityProvider;
  }

  /**
   * Static, so the module and the activity can be passed in directly; a null picker becomes
   * NullPointerException with the message below.
   */
  public static AvatarFileProvider provideActivityRepositoryInstance(
      RootActivityModule moduleInstance, RootActivity activity) {
    return Preconditions.checkNotNull(
        moduleInstance.provideActivityRepository(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RootActivityModuleFactory create(
      RootActivityModule moduleInstance, Provider<RootActivity> activityProvider) {
    return new RootActivityModuleFactory(moduleInstance, activityProvider);
  }

  @Override
  public AvatarFileProvider get() {
    return provideActivityRepositoryInstance(moduleInstance, activityProvider.get());
  }
}
