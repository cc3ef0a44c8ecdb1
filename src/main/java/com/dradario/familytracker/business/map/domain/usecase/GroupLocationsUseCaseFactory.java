/*
 * Dagger factory for GroupLocationsUseCase that combines three providers: one for the group
 * location history repository, one for the groups repository and one for a cached-profile source.
 * Each get() pulls one value from every provider. It passes them to the use case constructor in a
 * fixed order: location history, then groups, then profile cache.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.map.data.repository.GroupLocationHistoryRepository;
import com.dradario.familytracker.profile.di.GetProfileFromCache;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GroupLocationsUseCaseFactory implements Factory<GroupLocationsUseCase> {
    private final Provider<GroupLocationHistoryRepository> groupLocationRepositoryProvider;
    /**
     * Despite its name, this field holds the GetProfileFromCache provider; the constructor stores
     * its third argument here.
     */
    private final Provider<GetProfileFromCache> groupRepositoryProvider;
    private final Provider<GroupsRepository> groupsRepositoryProvider;

    /**
     * Arguments arrive as location history, groups, profile cache, which differs from the order
     * the fields are declared in. Swapping the last two would not compile, because their provider
     * types differ.
     */
    public GroupLocationsUseCaseFactory(Provider<GroupLocationHistoryRepository> groupLocationRepositoryProvider, Provider<GroupsRepository> groupsRepositoryProvider, Provider<GetProfileFromCache> getProfileFromCacheProvider) {
        this.groupLocationRepositoryProvider = groupLocationRepositoryProvider;
        this.groupsRepositoryProvider = groupsRepositoryProvider;
        this.groupRepositoryProvider = getProfileFromCacheProvider;
    }

    @Override
    public GroupLocationsUseCase get() {
        // The three providers are read in argument order, and each call builds a new use case from
        // the current values.
        return newInstance(this.groupLocationRepositoryProvider.get(), this.groupsRepositoryProvider.get(), this.groupRepositoryProvider.get());
    }

    public static GroupLocationsUseCaseFactory newInstance(Provider<GroupLocationHistoryRepository> groupLocationRepositoryProvider, Provider<GroupsRepository> groupsRepositoryProvider, Provider<GetProfileFromCache> getProfileFromCacheProvider) {
        return new GroupLocationsUseCaseFactory(groupLocationRepositoryProvider, groupsRepositoryProvider, getProfileFromCacheProvider);
    }

    public static GroupLocationsUseCase newInstance(GroupLocationHistoryRepository groupLocationHistoryRepository, GroupsRepository groupsRepository, GetProfileFromCache getProfileFromCache) {
        return new GroupLocationsUseCase(groupLocationHistoryRepository, groupsRepository, getProfileFromCache);
    }
}
