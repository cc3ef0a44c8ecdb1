/*
 * Dagger factory that, despite its name, produces ObserveGroupMembersListUseCase from a groups
 * repository, an active-group use case and a ProfileRepository. The three providers are stored at
 * construction and resolved only in get(), which hands them to newInstance in constructor order.
 */
package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ObserveGroupUseCaseFactory implements Factory<ObserveGroupMembersListUseCase> {

	private final Provider<GroupsRepository> groupsRepositoryProvider;
	private final Provider<GetActiveGroupUseCase> activeGroupUseCaseProvider;
	/**
	 * Supplies the ProfileRepository that becomes the third constructor argument.
	 */
	private final Provider<ProfileRepository> extraDependencyProvider;

	public ObserveGroupUseCaseFactory(Provider<GroupsRepository> groupsRepositoryProvider,
									  Provider<GetActiveGroupUseCase> activeGroupUseCaseProvider,
									  Provider<ProfileRepository> extraDependencyProvider) {

		super();

		this.groupsRepositoryProvider = groupsRepositoryProvider;
		this.activeGroupUseCaseProvider = activeGroupUseCaseProvider;
		this.extraDependencyProvider = extraDependencyProvider;
	}

	public static ObserveGroupMembersListUseCase newInstance(GroupsRepository groupsRepository,
															 GetActiveGroupUseCase getActiveGroupUseCase,
															 ProfileRepository profileRepository) {

		return new ObserveGroupMembersListUseCase(groupsRepository, getActiveGroupUseCase, profileRepository);
	}

	public static ObserveGroupUseCaseFactory create(Provider<GroupsRepository> groupsRepositoryProvider,
													Provider<GetActiveGroupUseCase> activeGroupUseCaseProvider,
													Provider<ProfileRepository> extraDependencyProvider) {

		return new ObserveGroupUseCaseFactory(groupsRepositoryProvider, activeGroupUseCaseProvider,
				extraDependencyProvider);
	}

	@Override
	public ObserveGroupMembersListUseCase get() {
		// Argument order must match the ObserveGroupMembersListUseCase constructor: repository
		// first, then the active-group use case, then the profile repository. Each call builds a
		// new instance.
		return newInstance(this.groupsRepositoryProvider.get(),
				this.activeGroupUseCaseProvider.get(),
				this.extraDependencyProvider.get());
	}

}
