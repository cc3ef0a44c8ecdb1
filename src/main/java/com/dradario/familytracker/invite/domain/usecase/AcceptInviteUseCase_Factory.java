/*
 * Dagger factory for AcceptInviteUseCase. It holds one provider per constructor dependency and
 * resolves both anew on each get, so every call returns a fresh use case. newInstance builds one
 * from objects the caller already has.
 */
package com.dradario.familytracker.invite.domain.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.invite.data.remote.invitemanager.InviteManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AcceptInviteUseCase_Factory implements Factory<AcceptInviteUseCase> {
  /**
   * Stored unresolved; it is read only when get runs.
   */
  private final Provider<GroupsRepository> groupsRepositoryProvider;

  private final Provider<InviteManager> inviteManagerProvider;

  public AcceptInviteUseCase_Factory(Provider<GroupsRepository> groupsRepositoryProvider,
      Provider<InviteManager> inviteManagerProvider) {
    this.groupsRepositoryProvider = groupsRepositoryProvider;
    this.inviteManagerProvider = inviteManagerProvider;
  }

  @Override
  public AcceptInviteUseCase get() {
    // Provider results are passed in constructor-parameter order.
    return newInstance(groupsRepositoryProvider.get(), inviteManagerProvider.get());
  }

  /**
   * Only wraps the two providers; neither provider is called here.
   */
  public static AcceptInviteUseCase_Factory create(Provider<GroupsRepository> groupsRepositoryProvider,
      Provider<InviteManager> inviteManagerProvider) {
    return new AcceptInviteUseCase_Factory(groupsRepositoryProvider, inviteManagerProvider);
  }

  /**
   * Builds the use case directly, without going through any provider.
   */
  public static AcceptInviteUseCase newInstance(GroupsRepository groupsRepository,
      InviteManager inviteManager) {
    return new AcceptInviteUseCase(groupsRepository, inviteManager);
  }
}
