/*
 * Builds PremiumCheckUseCase instances for dependency injection from three providers. get()
 * resolves each provider at the moment it is called. The static helpers build the factory or the
 * use case directly, without needing a factory instance.
 */
package com.dradario.familytracker.purchases.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.groups.usecase.GetActiveGroupUseCase;
import com.dradario.familytracker.photo.picker.ProfileRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PremiumCheckUseCaseFactory implements Factory<PremiumCheckUseCase> {
    private final Provider<GetActiveGroupUseCase> getActiveGroupUseCaseProvider;
    private final Provider<GroupsRepository> groupsRepositoryProvider;
    private final Provider<ProfileRepository> profileRepositoryProvider;

    /**
     * Stores the providers without resolving them, so the dependencies are looked up only when
     * get() runs.
     */
    public PremiumCheckUseCaseFactory(Provider<ProfileRepository> profileRepositoryProvider, Provider<GroupsRepository> groupsRepositoryProvider, Provider<GetActiveGroupUseCase> getActiveGroupUseCaseProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.groupsRepositoryProvider = groupsRepositoryProvider;
        this.getActiveGroupUseCaseProvider = getActiveGroupUseCaseProvider;
    }

    @Override
    public PremiumCheckUseCase get() {
        // Every call asks all three providers again, so whether repeated calls share dependencies
        // depends on how those providers are bound.
        return newInstance(this.profileRepositoryProvider.get(), this.groupsRepositoryProvider.get(), this.getActiveGroupUseCaseProvider.get());
    }

    /**
     * Passes the profile repository first, then the groups repository, then the active-group use
     * case, matching the order of the use case's constructor.
     */
    public static PremiumCheckUseCase newInstance(ProfileRepository profileRepository, GroupsRepository groupsRepository, GetActiveGroupUseCase getActiveGroupUseCase) {
        return new PremiumCheckUseCase(profileRepository, groupsRepository, getActiveGroupUseCase);
    }

    public static PremiumCheckUseCaseFactory create(Provider<ProfileRepository> profileRepositoryProvider, Provider<GroupsRepository> groupsRepositoryProvider, Provider<GetActiveGroupUseCase> getActiveGroupUseCaseProvider) {
        return new PremiumCheckUseCaseFactory(profileRepositoryProvider, groupsRepositoryProvider, getActiveGroupUseCaseProvider);
    }
}
