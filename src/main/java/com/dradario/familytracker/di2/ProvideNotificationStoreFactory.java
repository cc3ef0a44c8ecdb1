/*
 * Dagger factory for NetworkStateChecker. get() takes a Context from its provider and passes it to
 * NetworkModule2.INSTANCE.provideNetworkStateChecker. The result has the type that
 * ProvideSettingsRepositoryFactory takes in to build its NetworkCheckInterceptor.
 */
package com.dradario.familytracker.di2;

import android.content.Context;

import com.dradario.familytracker.network.state.NetworkStateChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideNotificationStoreFactory implements Factory<NetworkStateChecker> {
    private final Provider<Context> provider;

    /**
     * The provider is kept and only queried at get() time.
     */
    public ProvideNotificationStoreFactory(Provider<Context> contextProvider) {
        this.provider = contextProvider;
    }

    public static ProvideNotificationStoreFactory create(Provider<Context> contextProvider) {
        return new ProvideNotificationStoreFactory(contextProvider);
    }

    public static NetworkStateChecker provideNotificationStore(Context context) {
        // The context is the only input, and NetworkModule2 decides how the checker uses it.
        NetworkStateChecker provideNetworkStateChecker = NetworkModule2.INSTANCE.provideNetworkStateChecker(context);
        Preconditions.checkNotNull(provideNetworkStateChecker, "Cannot return null from a non-@Nullable @Provides method");
        return provideNetworkStateChecker;
    }

    @Override
    public NetworkStateChecker get() {
        // The context is fetched and a checker requested anew on every call.
        return provideNotificationStore(this.provider.get());
    }
}
