/*
 * Supplies the SubscriptionApi by handing a Retrofit from the stored provider to the held
 * PurchaseModule's createPurchaseApiService. The static proxy throws NullPointerException if that
 * returns null, and each get() asks the module again.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.purchases.remote.api.SubscriptionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * This class contains static factory methods to create instances of {@code SubscriptionApi}.
 */
public final class NetworkServiceFactory implements Factory<SubscriptionApi> {
    private final PurchaseModule module;
    private final Provider<Retrofit> retrofitProvider;

    public NetworkServiceFactory(PurchaseModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static SubscriptionApi proxyProvideNetworkService(PurchaseModule module, Retrofit retrofit) {
        return Preconditions.checkNotNull(module.createPurchaseApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The module is passed in directly, not through a provider, so the same PurchaseModule serves
     * every get().
     */
    public static NetworkServiceFactory create(PurchaseModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkServiceFactory(module, retrofitProvider);
    }

    @Override
    public SubscriptionApi get() {
        return proxyProvideNetworkService(module, retrofitProvider.get());
    }
}
