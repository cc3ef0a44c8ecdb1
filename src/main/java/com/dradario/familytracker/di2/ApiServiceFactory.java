/*
 * Supplies ProfileApiService instances for Dagger by asking NetworkModule.createApiService to
 * build one from a Retrofit. get() pulls a Retrofit from the provider each time and hands it, with
 * the held module, to the static provideApiService, which rejects a null result.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.profile.data.remote.api.ProfileApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<ProfileApiService> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofit;

    @Override
    public ProfileApiService get() {
        return provideApiService(module, retrofit.get());
    }

    public ApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    public static ApiServiceFactory create(NetworkModule module, Provider<Retrofit> retrofit) {
        return new ApiServiceFactory(module, retrofit);
    }

    /**
     * Usable without a factory instance; a null from createApiService throws NullPointerException
     * carrying the message below.
     */
    public static ProfileApiService provideApiService(NetworkModule module, Retrofit retrofit) {
        return Preconditions.checkNotNull(module.createApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
