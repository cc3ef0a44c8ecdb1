/*
 * Dagger factory for ObservePlacesUseCase that holds providers for the places repository, the
 * groups repository and the active-group use case. get() resolves all three at call time and
 * passes them to newInstance, which creates a new use case on each call.
 */
package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ObservePlacesUseCaseFactory implements Factory<ObservePlacesUseCase> {

	private final Provider<PlacesRepository> placesRepositoryProvider;
	private final Provider<GroupsRepository> groupsRepositoryProvider;
	private final Provider<GetActiveGroupUseCase> activeGroupUseCaseProvider;

	public ObservePlacesUseCaseFactory(Provider<PlacesRepository> placesRepositoryProvider,
									   Provider<GroupsRepository> groupsRepositoryProvider,
									   Provider<GetActiveGroupUseCase> activeGroupUseCaseProvider) {
		super();

		this.placesRepositoryProvider = placesRepositoryProvider;
		this.groupsRepositoryProvider = groupsRepositoryProvider;
		this.activeGroupUseCaseProvider = activeGroupUseCaseProvider;
	}

	public static ObservePlacesUseCase newInstance(PlacesRepository placesRepository,
												   GroupsRepository groupsRepository,
												   GetActiveGroupUseCase getActiveGroup) {

		// The places repository comes first to match the ObservePlacesUseCase constructor, unlike
		// the sibling factories, which lead with the groups repository.
		return new ObservePlacesUseCase(placesRepository, groupsRepository, getActiveGroup);
	}

	public static ObservePlacesUseCaseFactory create(Provider<PlacesRepository> placesRepositoryProvider,
													 Provider<GroupsRepository> groupsRepositoryProvider,
													 Provider<GetActiveGroupUseCase> activeGroupUseCaseProvider) {
		// Only stores the providers; no dependency is resolved until get().
		return new ObservePlacesUseCaseFactory(
				placesRepositoryProvider, groupsRepositoryProvider, activeGroupUseCaseProvider);
	}

	@Override
	public ObservePlacesUseCase get() {
		return newInstance(
				this.placesRepositoryProvider.get(),
				this.groupsRepositoryProvider.get(),
				this.activeGroupUseCaseProvider.get());
	}

}
