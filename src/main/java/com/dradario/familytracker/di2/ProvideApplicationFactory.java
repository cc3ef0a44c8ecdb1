/*
 * Dagger factory that yields the module's Application. get() calls the static provideApplication
 * on each call, and that method reads AppModule2.getApplication.
 */
package com.dradario.familytracker.di2;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideApplicationFactory implements Factory<Application> {
    private final AppModule2 module;

    public ProvideApplicationFactory(AppModule2 appModule) {
        this.module = appModule;
    }

    public static ProvideApplicationFactory create(AppModule2 appModule) {
        return new ProvideApplicationFactory(appModule);
    }

    public static Application provideApplication(AppModule2 appModule) {
        Application application = appModule.getApplication();
        // The AppModule2 constructor rejects a null app and the field is final, so this check
        // passes for every module built that way.
        Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }

    @Override
    public Application get() {
        // The module's single app field is returned on each call, so every get() yields the same
        // object.
        return provideApplication(this.module);
    }
}
