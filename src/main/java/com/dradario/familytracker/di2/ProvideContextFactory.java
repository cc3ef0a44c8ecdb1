/*
 * Dagger factory that yields the module's Context. get() calls the static provideContext, which
 * reads AppModule2.getContext.
 */
package com.dradario.familytracker.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory<Context> {
    private final AppModule2 module;

    public ProvideContextFactory(AppModule2 appModule) {
        this.module = appModule;
    }

    public static ProvideContextFactory create(AppModule2 appModule) {
        return new ProvideContextFactory(appModule);
    }

    public static Context provideContext(AppModule2 appModule) {
        Context context = appModule.getContext();
        // The module's constructor already rejects a null app, so this check passes for any module
        // built through it.
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    @Override
    public Context get() {
        // Same object every time, and it is also what ProvideApplicationFactory returns.
        return provideContext(this.module);
    }
}
