/*
 * Supplies PlaceApi for Dagger: get() takes a Retrofit from its provider and passes it with the
 * held DataModule to provideClient, which calls DataModule.provideApiService and rejects a null
 * result with NullPointerException.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.data.network.api.PlaceApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ClientFactory implements Factory<PlaceApi> {
    private final DataModule module;
    private final Provider<Retrofit> retrofit;

    @Override
    public PlaceApi get() {
        return provideClient(module, retrofit.get());
    }

    public ClientFactory(DataModule module, Provider<Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    public static ClientFactory create(DataModule module, Provider<Retrofit> retrofit) {
        return new ClientFactory(module, retrofit);
    }

    /**
     * Can be called without a factory; each call asks the module afresh, so repeated calls return
     * whatever the module builds each time.
     */
    public static PlaceApi provideClient(DataModule module, Retrofit retrofit) {
        return Preconditions.checkNotNull(module.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
