/*
 * Dagger factory for ContactProvider: get() reads the RootActivity from its provider and passes it
 * to provideRootActivityStore. That method calls ApiServiceModule.createRootActivityStore to build
 * a ContactPickerHandler bound to that activity, and throws NullPointerException if nothing is
 * returned.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.invite.domain.usecase.ContactProvider;
import com.dradario.familytracker.screen.root.RootActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RootActivityFactory implements Factory<ContactProvider> {
  private final Provider<RootActivity> activityProvider;

  public RootActivityFactory(Provider<RootActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ContactProvider get() {
    // A null activity is rejected inside the module method before any handler is created.
    return provideRootActivityStore(activityProvider.get());
  }

  public static ContactProvider provideRootActivityStore(RootActivity activity) {
    return Preconditions.checkNotNull(ApiServiceModule.INSTANCE.createRootActivityStore(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RootActivityFactory create(Provider<RootActivity> activityProvider) {
    return new RootActivityFactory(activityProvider);
  }
}
