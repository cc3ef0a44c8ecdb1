/*
 * Builds GetGroupMembersExceptMeUseCase for dependency injection from three providers: the groups
 * repository, the active-group use case and the profile repository. The resulting use case reads
 * the current profile, takes the members of the active group and drops any member whose id equals
 * the profile's id. If the repository emits an empty group list, it yields an empty list instead.
 */
package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.photo.picker.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGroupMembersExceptMeUseCaseFactory implements Factory<GetGroupMembersExceptMeUseCase> {
    private final Provider<GroupsRepository> groupsRepositoryProvider;
    private final Provider<GetActiveGroupUseCase> getActiveGroupProvider;
    private final Provider<ProfileRepository> profileRepositoryProvider;

    public GetGroupMembersExceptMeUseCaseFactory(Provider<GroupsRepository> groupsRepositoryProvider, Provider<GetActiveGroupUseCase> getActiveGroupProvider, Provider<ProfileRepository> profileRepositoryProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
        this.getActiveGroupProvider = getActiveGroupProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    @Override
    public GetGroupMembersExceptMeUseCase get() {
        // Each call reads every provider again, so whether dependencies are shared depends on how
        // those providers are scoped.
        return newInstance(groupsRepositoryProvider.get(), getActiveGroupProvider.get(), profileRepositoryProvider.get());
    }

    /**
     * Arguments must stay in the use case constructor's order: groups repository, active-group use
     * case, profile repository.
     */
    public static GetGroupMembersExceptMeUseCase newInstance(GroupsRepository groupsRepository, GetActiveGroupUseCase getActiveGroup, ProfileRepository profileRepository) {
        return new GetGroupMembersExceptMeUseCase(groupsRepository, getActiveGroup, profileRepository);
    }

    public static GetGroupMembersExceptMeUseCaseFactory create(Provider<GroupsRepository> groupsRepositoryProvider, Provider<GetActiveGroupUseCase> getActiveGroupProvider, Provider<ProfileRepository> profileRepositoryProvider) {
        return new GetGroupMembersExceptMeUseCaseFactory(groupsRepositoryProvider, getActiveGroupProvider, profileRepositoryProvider);
    }
}
