package com.dradario.familytracker.di2;

import com.dradario.familytracker.config.promo.remote.PromoConfig;
import com.dradario.familytracker.util.promo.config.RemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a RemoteConfig from a PromoConfig; a PromoConfig is pulled from the provider on every
 * get(), and nothing is cached here.
 */
public final class ServiceFactory implements Factory<RemoteConfig> {
    private final PromoConfigModule module;
    private final Provider<PromoConfig> provider;

    @Override
    public RemoteConfig get() {
        return provideRemoteConfig(module, provider.get());
    }

    public ServiceFactory(PromoConfigModule module, Provider<PromoConfig> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ServiceFactory create(PromoConfigModule module, Provider<PromoConfig> provider) {
        return new ServiceFactory(module, provider);
    }

    /**
     * Throws NullPointerException with the message below if the module returns null, instead of
     * passing null on.
     */
    public static RemoteConfig provideRemoteConfig(PromoConfigModule module, PromoConfig promoConfig) {
        return Preconditions.checkNotNull(module.provideRemoteConfig(promoConfig), "Cannot return null from a non-@Nullable @Provides method");
    }
}
