/*
 * Dagger factory for ChangeNotificationsStatusUseCase: get() builds a fresh use case each time
 * from whatever its two providers return at that moment. The static newInstance overloads either
 * build the use case from ready dependencies or wrap two providers in a new factory.
 */
package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.common.business.data.UserProperties;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeNotificationsStatusUseCaseFactory implements Factory<ChangeNotificationsStatusUseCase> {
    private final Provider<ProfileRepository> profileRepositoryProvider;
    private final Provider<UserProperties> userPropertiesProvider;

    public ChangeNotificationsStatusUseCaseFactory(Provider<ProfileRepository> profileRepositoryProvider, Provider<UserProperties> userPropertiesProvider) {
        // Providers are stored without null checks, so a null one only fails when get() runs.
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.userPropertiesProvider = userPropertiesProvider;
    }

    @Override
    public ChangeNotificationsStatusUseCase get() {
        return newInstance(profileRepositoryProvider.get(), userPropertiesProvider.get());
    }

    public static ChangeNotificationsStatusUseCase newInstance(ProfileRepository profileRepository, UserProperties userProperties) {
        // The use case's constructor rejects null dependencies.
        return new ChangeNotificationsStatusUseCase(profileRepository, userProperties);
    }

    public static ChangeNotificationsStatusUseCaseFactory newInstance(Provider<ProfileRepository> profileRepositoryProvider, Provider<UserProperties> userPropertiesProvider) {
        return  new ChangeNotificationsStatusUseCaseFactory(profileRepositoryProvider, userPropertiesProvider);
    }
}
