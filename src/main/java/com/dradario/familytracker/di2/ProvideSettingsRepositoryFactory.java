/*
 * Dagger factory for NetworkCheckInterceptor. get() takes a NetworkStateChecker from its provider
 * and passes it to NetworkModule2.INSTANCE.provideAuthInterceptor. The checker is the type
 * ProvideNotificationStoreFactory yields, and the resulting interceptor is one of the four that
 * ProvideHttpClientFactory takes, so this factory sits between those two in the network setup.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.network.state.NetworkStateChecker;
import com.dradario.familytracker.network.interceptor.NetworkCheckInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSettingsRepositoryFactory implements Factory<NetworkCheckInterceptor> {
    private final Provider<NetworkStateChecker> provider;

    /**
     * Only the provider is held; the checker is obtained at get() time.
     */
    public ProvideSettingsRepositoryFactory(Provider<NetworkStateChecker> networkStateCheckerProvider) {
        this.provider = networkStateCheckerProvider;
    }

    public static ProvideSettingsRepositoryFactory create(Provider<NetworkStateChecker> networkStateCheckerProvider) {
        return new ProvideSettingsRepositoryFactory(networkStateCheckerProvider);
    }

    public static NetworkCheckInterceptor provideSettingsRepository(NetworkStateChecker networkStateChecker) {
        // The NetworkModule2 method is named provideAuthInterceptor, yet it returns a
        // NetworkCheckInterceptor built from the checker.
        NetworkCheckInterceptor provideAuthInterceptor = NetworkModule2.INSTANCE.provideAuthInterceptor(networkStateChecker);
        Preconditions.checkNotNull(provideAuthInterceptor, "Cannot return null from a non-@Nullable @Provides method");
        return provideAuthInterceptor;
    }

    @Override
    public NetworkCheckInterceptor get() {
        // The checker provider is queried and the interceptor requested anew on every call.
        return provideSettingsRepository(this.provider.get());
    }
}
