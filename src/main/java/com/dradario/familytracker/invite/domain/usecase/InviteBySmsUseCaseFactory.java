/*
 * Dagger Factory that builds an InviteBySmsUseCase from four Providers: groups repository, invite
 * manager, SMS sender and link helper. get() reads every provider on each call and passes the
 * values, in constructor order, to newInstance, which only calls the constructor; create is the
 * static way to obtain the factory itself. Sharing of dependencies between use case instances is
 * decided by the providers' scopes.
 */
package com.dradario.familytracker.invite.domain.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.invite.data.remote.invitemanager.InviteManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteBySmsUseCaseFactory implements Factory<InviteBySmsUseCase> {
  private final Provider<GroupsRepository> groupsRepositoryProvider;

  private final Provider<InviteManager> inviteManagerProvider;

  private final Provider<InviteSender> inviteSenderProvider;

  private final Provider<InviteLinkHelper> linkHelperProvider;

  public InviteBySmsUseCaseFactory(Provider<GroupsRepository> groupsRepositoryProvider,
      Provider<InviteManager> inviteManagerProvider, Provider<InviteSender> inviteSenderProvider,
      Provider<InviteLinkHelper> linkHelperProvider) {
    this.groupsRepositoryProvider = groupsRepositoryProvider;
    this.inviteManagerProvider = inviteManagerProvider;
    this.inviteSenderProvider = inviteSenderProvider;
    this.linkHelperProvider = linkHelperProvider;
  }

  @Override
  public InviteBySmsUseCase get() {
    // Builds a new use case per call, and nothing is cached in the factory.
    return newInstance(groupsRepositoryProvider.get(), inviteManagerProvider.get(), inviteSenderProvider.get(), linkHelperProvider.get());
  }

  public static InviteBySmsUseCaseFactory create(
      Provider<GroupsRepository> groupsRepositoryProvider,
      Provider<InviteManager> inviteManagerProvider, Provider<InviteSender> inviteSenderProvider,
      Provider<InviteLinkHelper> linkHelperProvider) {
    return new InviteBySmsUseCaseFactory(groupsRepositoryProvider, inviteManagerProvider, inviteSenderProvider, linkHelperProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the use case without Providers.
   */
  public static InviteBySmsUseCase newInstance(GroupsRepository groupsRepository,
      InviteManager inviteManager, InviteSender inviteSender, InviteLinkHelper linkHelper) {
    return new InviteBySmsUseCase(groupsRepository, inviteManager, inviteSender, linkHelper);
  }
}
