/*
 * Dagger factory for InviteSender: get() reads the RootActivity from its provider and passes it to
 * provideRootPresenter. That method calls ApiServiceModule.createRootPresenter to build an
 * SmsIntentLauncher for that activity, and throws NullPointerException on a null result.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.invite.domain.usecase.InviteSender;
import com.dradario.familytracker.screen.root.RootActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RootNavigatorFactory implements Factory<InviteSender> {
  private final Provider<RootActivity> activityProvider;

  public RootNavigatorFactory(Provider<RootActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public InviteSender get() {
    // Each call builds a new launcher bound to whatever activity the provider returns at that
    // moment.
    return provideRootPresenter(activityProvider.get());
  }

  public static InviteSender provideRootPresenter(RootActivity activity) {
    return Preconditions.checkNotNull(ApiServiceModule.INSTANCE.createRootPresenter(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RootNavigatorFactory create(Provider<RootActivity> activityProvider) {
    return new RootNavigatorFactory(activityProvider);
  }
}
