/*
 * Dagger factory for HttpLoggingInterceptor. It takes no inputs and asks
 * NetworkModule2.INSTANCE.provideHttpLoggingInterceptor on each get().
 */
package com.dradario.familytracker.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {

    private static final class Holder {
        /**
         * The JVM initializes Holder once, on the first create(), so every create() returns this
         * same factory.
         */
        private static final ProvideLoggingInterceptorFactory INSTANCE = new ProvideLoggingInterceptorFactory();
    }

    public static ProvideLoggingInterceptorFactory create() {
        return Holder.INSTANCE;
    }

    /**
     * The factory itself is shared, but each call still asks NetworkModule2 again for the
     * interceptor.
     */
    public static HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor provideHttpLoggingInterceptor = NetworkModule2.INSTANCE.provideHttpLoggingInterceptor();
        Preconditions.checkNotNull(provideHttpLoggingInterceptor, "Cannot return null from a non-@Nullable @Provides method");
        return provideHttpLoggingInterceptor;
    }

    @Override
    public HttpLoggingInterceptor get() {
        // Delegates to the static method so both ways of obtaining the interceptor share one null
        // check.
        return provideLoggingInterceptor();
    }
}
