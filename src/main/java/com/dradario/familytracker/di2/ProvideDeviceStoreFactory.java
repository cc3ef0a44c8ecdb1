/*
 * Dagger factory for AuthManager. get() pulls a Context from its provider and passes it with the
 * module to AppModule2.provideDeviceStore, which builds an AndroidAuthManager.
 */
package com.dradario.familytracker.di2;

import android.content.Context;

import com.dradario.familytracker.business.auth.data.manager.AuthManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideDeviceStoreFactory implements Factory<AuthManager> {
    private final AppModule2 module;
    private final Provider<Context> provider;

    public ProvideDeviceStoreFactory(AppModule2 appModule, Provider<Context> contextProvider) {
        this.module = appModule;
        this.provider = contextProvider;
    }

    public static ProvideDeviceStoreFactory create(AppModule2 appModule, Provider<Context> contextProvider) {
        return new ProvideDeviceStoreFactory(appModule, contextProvider);
    }

    public static AuthManager provideDeviceStore(AppModule2 appModule, Context context) {
        // AppModule2.provideDeviceStore throws on a null context before building, so a null there
        // fails inside the module rather than at this check.
        AuthManager provideDeviceStore = appModule.provideDeviceStore(context);
        Preconditions.checkNotNull(provideDeviceStore, "Cannot return null from a non-@Nullable @Provides method");
        return provideDeviceStore;
    }

    @Override
    public AuthManager get() {
        // The context provider is queried on each get(), and the module builds a new AuthManager
        // each time.
        return provideDeviceStore(this.module, this.provider.get());
    }
}
