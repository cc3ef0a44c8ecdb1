/*
 * Dagger factory that builds InviteFriendsAllowed from three providers: the premium check, the
 * remote config, and the group-members use case. On each call, get() reads every provider and
 * passes the results to newInstance, so each call yields a new InviteFriendsAllowed.
 */
package com.dradario.familytracker.purchases.usecase;

import com.dradario.familytracker.groups.usecase.GetGroupMembersExceptMeUseCase;
import com.dradario.familytracker.util.promo.config.RemoteConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class InviteFriendsAllowedFactory implements Factory<InviteFriendsAllowed> {
  private final Provider<PremiumCheckUseCase> checkIsPremiumProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<GetGroupMembersExceptMeUseCase> getGroupMembersProvider;

  public InviteFriendsAllowedFactory(Provider<PremiumCheckUseCase> checkIsPremiumProvider,
                                     Provider<RemoteConfig> remoteConfigProvider,
                                     Provider<GetGroupMembersExceptMeUseCase> getGroupMembersProvider) {
    this.checkIsPremiumProvider = checkIsPremiumProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.getGroupMembersProvider = getGroupMembersProvider;
  }

  /**
   * Direct construction without providers; the arguments follow the InviteFriendsAllowed
   * constructor order.
   */
  public static InviteFriendsAllowed newInstance(PremiumCheckUseCase checkIsPremium,
      RemoteConfig remoteConfig, GetGroupMembersExceptMeUseCase getGroupMembersExceptMe) {
    return new InviteFriendsAllowed(checkIsPremium, remoteConfig, getGroupMembersExceptMe);
  }

  /**
   * Wires the factory; it only stores the three providers and does not call them.
   */
  public static InviteFriendsAllowedFactory create(
      Provider<PremiumCheckUseCase> checkIsPremiumProvider, Provider<RemoteConfig> remoteConfigProvider, 
      Provider<GetGroupMembersExceptMeUseCase> getGroupMembersProvider) {
    return new InviteFriendsAllowedFactory(checkIsPremiumProvider, remoteConfigProvider, getGroupMembersProvider);
  }

  /**
   * No caching is done here, so two calls return two distinct objects.
   */
  @Override
  public InviteFriendsAllowed get() {
    return newInstance(checkIsPremiumProvider.get(), remoteConfigProvider.get(), getGroupMembersProvider.get());
  }
}
