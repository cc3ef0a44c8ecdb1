/*
 * Dagger factory whose get() produces a CreateProfileUseCase from three dependencies: the profile
 * repository, a CacheCleaner and a PushTokenProvider. Each dependency comes from its own injected
 * provider, and newInstance passes them to the constructor in that order.
 */
package com.dradario.familytracker.profile.di;

import com.dradario.familytracker.photo.picker.CacheCleaner;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfilePresenterFactory implements Factory<CreateProfileUseCase> {
    private final Provider<ProfileRepository> profileRepositoryProvider;
    /**
     * Supplies the CacheCleaner that is passed as the second constructor argument.
     */
    private final Provider<CacheCleaner> profileLocalSourceProvider;
    private final Provider<PushTokenProvider> pushTokenProviderProvider;

    public ProfilePresenterFactory(Provider<ProfileRepository> profileRepositoryProvider, Provider<CacheCleaner> profileLocalSourceProvider, Provider<PushTokenProvider> pushTokenProviderProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.profileLocalSourceProvider = profileLocalSourceProvider;
        this.pushTokenProviderProvider = pushTokenProviderProvider;
    }

    @Override
    public CreateProfileUseCase get() {
        // All three providers are queried on every call, producing a new CreateProfileUseCase each
        // time; the argument order follows newInstance's signature.
        return newInstance(profileRepositoryProvider.get(), profileLocalSourceProvider.get(), pushTokenProviderProvider.get());
    }

    public static CreateProfileUseCase newInstance(ProfileRepository profileRepository, CacheCleaner profileLocalSource, PushTokenProvider pushTokenProvider) {
        return new CreateProfileUseCase(profileRepository, profileLocalSource, pushTokenProvider);
    }

    /**
     * Wraps the three providers without resolving any of them.
     */
    public static ProfilePresenterFactory create(Provider<ProfileRepository> profileRepositoryProvider, Provider<CacheCleaner> profileLocalSourceProvider, Provider<PushTokenProvider> pushTokenProviderProvider) {
        return new ProfilePresenterFactory(profileRepositoryProvider, profileLocalSourceProvider, pushTokenProviderProvider);
    }
}
