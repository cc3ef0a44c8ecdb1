/*
 * Builds GetGroupMembersUseCase for dependency injection from a groups repository provider and an
 * active-group use case provider. That use case maps the repository's groups to the active group's
 * members and turns any error into an empty list.
 */
package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGroupMembersUseCaseFactory implements Factory<GetGroupMembersUseCase> {
    private final Provider<GroupsRepository> groupsRepositoryProvider;
    private final Provider<GetActiveGroupUseCase> getActiveGroupProvider;

    public GetGroupMembersUseCaseFactory(Provider<GroupsRepository> groupsRepositoryProvider, Provider<GetActiveGroupUseCase> getActiveGroupProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
        this.getActiveGroupProvider = getActiveGroupProvider;
    }

    @Override
    public GetGroupMembersUseCase get() {
        // Both providers are read on every get(), so each call constructs a new use case.
        return newInstance(groupsRepositoryProvider.get(), getActiveGroupProvider.get());
    }

    public static GetGroupMembersUseCase newInstance(GroupsRepository groupsRepository, GetActiveGroupUseCase getActiveGroup) {
        return new GetGroupMembersUseCase(groupsRepository, getActiveGroup);
    }

    /**
     * Unlike the dependency-free factory, create() returns a new factory on each call.
     */
    public static GetGroupMembersUseCaseFactory create(Provider<GroupsRepository> groupsRepositoryProvider, Provider<GetActiveGroupUseCase> getActiveGroupProvider) {
        return new GetGroupMembersUseCaseFactory(groupsRepositoryProvider, getActiveGroupProvider);
    }
}
