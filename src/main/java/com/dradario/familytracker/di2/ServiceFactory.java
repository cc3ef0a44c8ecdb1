/*
 * Bridges the promo configuration into the RemoteConfig type for Dagger; the work is done by
 * PromoModule.provideRemoteConfig, reached through the static provideRemoteConfig with the held
 * module instance.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.di.module.PromoModule;
import com.dradario.familytracker.util.promo.config.FeatureProvider;
import com.dradario.familytracker.util.promo.config.RemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a RemoteConfig from a FeatureProvider; one is pulled from the provider on every
 * get(), and nothing is cached here.
 */
public final class ServiceFactory implements Factory<RemoteConfig> {
    /**
     * Kept as an instance because provideRemoteConfig is called on the PromoModule object, unlike
     * the static module calls in the navigation factories.
     */
    private final PromoModule module;
    private final Provider<FeatureProvider> provider;

    @Override
    public RemoteConfig get() {
        return provideRemoteConfig(module, provider.get());
    }

    public ServiceFactory(PromoModule module, Provider<FeatureProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ServiceFactory create(PromoModule module, Provider<FeatureProvider> provider) {
        return new ServiceFactory(module, provider);
    }

    /**
     * A null from the module throws NullPointerException with the message below.
     */
    public static RemoteConfig provideRemoteConfig(PromoModule module, FeatureProvider promoConfig) {
        return Preconditions.checkNotNull(module.provideRemoteConfig(promoConfig), "Cannot return null from a non-@Nullable @Provides method");
    }
}
