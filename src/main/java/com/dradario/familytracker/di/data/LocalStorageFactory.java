/*
 * Supplies a PurchaseInfoSender through a held PurchaseModule. get() resolves the SubscriptionApi
 * and Context providers, and the static proxy calls createPurchasesRemoteDataSource with them,
 * throwing NullPointerException if that returns null. The SubscriptionApi it needs is the type
 * NetworkServiceFactory builds from a Retrofit.
 */
package com.dradario.familytracker.di.data;

import android.content.Context;

import com.dradario.familytracker.purchases.remote.api.SubscriptionApi;
import com.dradario.familytracker.purchases.remote.client.PurchaseInfoSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class contains static factory methods to create instances of {@code PurchaseInfoSender}.
 */
public final class LocalStorageFactory implements Factory<PurchaseInfoSender> {
    /**
     * Fixed at construction and shared by every get() call on this factory.
     */
    private final PurchaseModule module;
    private final Provider<SubscriptionApi> serviceProvider;
    private final Provider<Context> contextProvider;

    public LocalStorageFactory(PurchaseModule module,
                                Provider<SubscriptionApi> serviceProvider,
                                Provider<Context> contextProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.contextProvider = contextProvider;
    }

    public static PurchaseInfoSender proxyProvideLocalStorage(PurchaseModule module,
                                                                    SubscriptionApi subscriptionApi,
                                                                    Context context) {
        // The PurchaseInfoSender implementation that comes back is chosen entirely inside
        // createPurchasesRemoteDataSource.
        return Preconditions.checkNotNull(module.createPurchasesRemoteDataSource(subscriptionApi, context),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LocalStorageFactory create(PurchaseModule module,
                                              Provider<SubscriptionApi> serviceProvider,
                                              Provider<Context> contextProvider) {
        return new LocalStorageFactory(module, serviceProvider, contextProvider);
    }

    @Override
    public PurchaseInfoSender get() {
        return proxyProvideLocalStorage(module, serviceProvider.get(), contextProvider.get());
    }
}
