/*
 * Dagger factory that builds ObserveActiveGroupId from a groups repository and an active-group use
 * case. get() pulls both from their providers and passes them to newInstance, so each call
 * constructs a new use-case object. Whether the two dependencies are shared between calls depends
 * on the providers.
 */
package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ObserveActiveGroupIdFactory implements Factory<ObserveActiveGroupId> {

	private final Provider<GroupsRepository> groupsRepositoryProvider;
	private final Provider<GetActiveGroupUseCase> activeGroupUseCaseProvider;

	public ObserveActiveGroupIdFactory(Provider<GroupsRepository> groupsRepositoryProvider,
									   Provider<GetActiveGroupUseCase> activeGroupUseCaseProvider) {

		super();

		this.groupsRepositoryProvider = groupsRepositoryProvider;
		this.activeGroupUseCaseProvider = activeGroupUseCaseProvider;
	}

	public static ObserveActiveGroupId newInstance(GroupsRepository groupsRepository,
												   GetActiveGroupUseCase getActiveGroupUseCase) {

		return new ObserveActiveGroupId(groupsRepository, getActiveGroupUseCase);
	}

	/**
	 * Stores the providers only; nothing is resolved until get() runs.
	 */
	public static ObserveActiveGroupIdFactory create(Provider<GroupsRepository> groupsRepositoryProvider,
													 Provider<GetActiveGroupUseCase> activeGroupUseCaseProvider) {

		return new ObserveActiveGroupIdFactory(groupsRepositoryProvider, activeGroupUseCaseProvider);
	}

	@Override
	public ObserveActiveGroupId get() {
		return newInstance(this.groupsRepositoryProvider.get(),
				this.activeGroupUseCaseProvider.get());
	}

}
