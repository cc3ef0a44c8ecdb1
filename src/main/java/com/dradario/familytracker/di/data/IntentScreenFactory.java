/*
 * Dagger factory for InviteLinkHelper: get() reads a RootActivity, an IntentHolder and a
 * UserProperties from its three providers and passes them to provideIntentScreen. That method
 * calls ApiServiceModule.createRootNavigator, which null-checks every argument and builds a
 * FirebaseInviteLinkHelper. It then rejects a null result with NullPointerException.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.invite.data.repository.IntentHolder;
import com.dradario.familytracker.invite.domain.usecase.InviteLinkHelper;
import com.dradario.familytracker.screen.root.RootActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IntentScreenFactory implements Factory<InviteLinkHelper> {
  private final Provider<RootActivity> activityProvider;

  private final Provider<IntentHolder> intentHolderProvider;

  /**
   * Supplies the user properties passed as the third constructor argument of
   * FirebaseInviteLinkHelper.
   */
  private final Provider<UserProperties> userPropertiesProvider;

  public IntentScreenFactory(Provider<RootActivity> activityProvider,
      Provider<IntentHolder> intentHolderProvider,
      Provider<UserProperties> userPropertiesProvider) {
    this.activityProvider = activityProvider;
    this.intentHolderProvider = intentHolderProvider;
    this.userPropertiesProvider = userPropertiesProvider;
  }

  @Override
  public InviteLinkHelper get() {
    // The argument order must match provideIntentScreen's parameters; a null from any provider
    // fails inside createRootNavigator before any helper is built.
    return provideIntentScreen(activityProvider.get(), intentHolderProvider.get(), userPropertiesProvider.get());
  }

  public static InviteLinkHelper provideIntentScreen(RootActivity activity,
      IntentHolder intentHolder, UserProperties userProperties) {
    return Preconditions.checkNotNull(ApiServiceModule.INSTANCE.createRootNavigator(activity, intentHolder, userProperties), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IntentScreenFactory create(Provider<RootActivity> activityProvider,
      Provider<IntentHolder> intentHolderProvider,
      Provider<UserProperties> userPropertiesProvider) {
    return new IntentScreenFactory(activityProvider, intentHolderProvider, userPropertiesProvider);
  }
}
