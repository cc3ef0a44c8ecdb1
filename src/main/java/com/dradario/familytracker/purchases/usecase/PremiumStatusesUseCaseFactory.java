/*
 * Builds PremiumStatusesUseCase instances for dependency injection from three providers, which are
 * resolved each time get() is called. The static create and newInstance helpers build the factory
 * or the use case without going through an existing factory.
 */
package com.dradario.familytracker.purchases.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.groups.usecase.GetActiveGroupUseCase;
import com.dradario.familytracker.photo.picker.ProfileRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PremiumStatusesUseCaseFactory implements Factory<PremiumStatusesUseCase> {
    private final Provider<GetActiveGroupUseCase> getActiveGroupUseCaseProvider;
    private final Provider<GroupsRepository> groupsRepositoryProvider;
    private final Provider<ProfileRepository> profileRepositoryProvider;

    /**
     * Unlike PremiumCheckUseCaseFactory, this factory takes the groups provider before the profile
     * provider, so the argument lists of the two factories are not interchangeable.
     */
    public PremiumStatusesUseCaseFactory(Provider<GroupsRepository> groupsRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<GetActiveGroupUseCase> getActiveGroupUseCaseProvider) {
        this.groupsRepositoryProvider = groupsRepositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.getActiveGroupUseCaseProvider = getActiveGroupUseCaseProvider;
    }

    @Override
    public PremiumStatusesUseCase get() {
        // Resolves the groups, profile and active-group dependencies on every call, so the factory
        // itself keeps no instances.
        return newInstance(this.groupsRepositoryProvider.get(), this.profileRepositoryProvider.get(), this.getActiveGroupUseCaseProvider.get());
    }

    /**
     * Forwards the arguments in the order of the use case's constructor: groups repository,
     * profile repository, then active-group use case.
     */
    public static PremiumStatusesUseCase newInstance(GroupsRepository groupsRepository, ProfileRepository profileRepository, GetActiveGroupUseCase getActiveGroupUseCase) {
        return new PremiumStatusesUseCase(groupsRepository, profileRepository, getActiveGroupUseCase);
    }

    public static PremiumStatusesUseCaseFactory create(Provider<GroupsRepository> groupsRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<GetActiveGroupUseCase> getActiveGroupUseCaseProvider) {
        return new PremiumStatusesUseCaseFactory(groupsRepositoryProvider, profileRepositoryProvider, getActiveGroupUseCaseProvider);
    }
}
