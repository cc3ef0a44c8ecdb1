/*
 * Dagger factory for ObserveGroupMembersUseCase, holding providers for the groups repository and
 * the active-group use case. Each get() resolves both providers and builds a new use case through
 * newInstance, which can also be called directly with ready dependencies.
 */
package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ObserveGroupMembersUseCaseFactory implements Factory<ObserveGroupMembersUseCase> {

	private final Provider<GroupsRepository> groupsRepositoryProvider;
	private final Provider<GetActiveGroupUseCase> activeGroupUseCaseProvider;

	public ObserveGroupMembersUseCaseFactory(Provider<GroupsRepository> groupsRepositoryProvider,
											 Provider<GetActiveGroupUseCase> activeGroupUseCaseProvider) {

		super();

		this.groupsRepositoryProvider = groupsRepositoryProvider;
		this.activeGroupUseCaseProvider = activeGroupUseCaseProvider;
	}

	public static ObserveGroupMembersUseCase newInstance(GroupsRepository groupsRepository,
														 GetActiveGroupUseCase getActiveGroup) {

		return new ObserveGroupMembersUseCase(groupsRepository, getActiveGroup);
	}

	public static ObserveGroupMembersUseCaseFactory create(Provider<GroupsRepository> groupsRepositoryProvider,
														   Provider<GetActiveGroupUseCase> activeGroupUseCaseProvider) {

		return new ObserveGroupMembersUseCaseFactory(groupsRepositoryProvider, activeGroupUseCaseProvider);
	}

	@Override
	public ObserveGroupMembersUseCase get() {
		// Providers are read on every call rather than cached, so a provider that returns a fresh
		// object gives each use case fresh dependencies.
		return newInstance(this.groupsRepositoryProvider.get(), this.activeGroupUseCaseProvider.get());
	}

}
