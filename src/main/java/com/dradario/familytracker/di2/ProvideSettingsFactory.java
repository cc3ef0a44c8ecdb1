/*
 * Dagger factory for HttpStatusInterceptor. It takes no inputs and returns
 * NetworkModule2.INSTANCE.provideErrorResponseInterceptor. The result has one of the four
 * interceptor types that ProvideHttpClientFactory takes.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.network.interceptor.HttpStatusInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSettingsFactory implements Factory<HttpStatusInterceptor> {

    private static final class Holder {
        /**
         * The JVM builds this once when Holder is first touched, so every create() call returns
         * the same factory.
         */
        private static final ProvideSettingsFactory INSTANCE = new ProvideSettingsFactory();
    }

    public static ProvideSettingsFactory create() {
        return Holder.INSTANCE;
    }

    public static HttpStatusInterceptor provideSettings() {
        // Each call asks NetworkModule2 again; the factory keeps no interceptor of its own.
        HttpStatusInterceptor provideErrorResponseInterceptor = NetworkModule2.INSTANCE.provideErrorResponseInterceptor();
        Preconditions.checkNotNull(provideErrorResponseInterceptor, "Cannot return null from a non-@Nullable @Provides method");
        return provideErrorResponseInterceptor;
    }

    @Override
    public HttpStatusInterceptor get() {
        // Routes through the static method so the null check is shared.
        return provideSettings();
    }
}
