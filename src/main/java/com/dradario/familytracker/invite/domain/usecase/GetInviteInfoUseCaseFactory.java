/*
 * Dagger Factory that builds a GetInviteInfoUseCase from three Providers. get() reads each
 * provider on every call and passes the values to newInstance, which only calls the constructor;
 * create is the static way to obtain the factory itself. Whether the dependencies are shared
 * between use case instances is decided by the providers' scopes, not here.
 */
package com.dradario.familytracker.invite.domain.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.invite.data.remote.invitemanager.InviteManager;
import com.dradario.familytracker.photo.picker.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInviteInfoUseCaseFactory implements Factory<GetInviteInfoUseCase> {
  private final Provider<InviteManager> inviteManagerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<GroupsRepository> groupsRepositoryProvider;

  public GetInviteInfoUseCaseFactory(
      Provider<InviteManager> inviteManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<GroupsRepository> groupsRepositoryProvider) {
    this.inviteManagerProvider = inviteManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.groupsRepositoryProvider = groupsRepositoryProvider;
  }

  @Override
  public GetInviteInfoUseCase get() {
    // A new use case is built on each call, and nothing is cached in the factory.
    return newInstance(
        inviteManagerProvider.get(),
        profileRepositoryProvider.get(),
        groupsRepositoryProvider.get());
  }

  public static GetInviteInfoUseCaseFactory create(
      Provider<InviteManager> inviteManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<GroupsRepository> groupsRepositoryProvider) {
    return new GetInviteInfoUseCaseFactory(inviteManagerProvider, profileRepositoryProvider, groupsRepositoryProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the use case without going through
   * Providers.
   */
  public static GetInviteInfoUseCase newInstance(InviteManager inviteManager,
      ProfileRepository profileRepository, GroupsRepository groupsRepository) {
    return new GetInviteInfoUseCase(inviteManager, profileRepository, groupsRepository);
  }
}
