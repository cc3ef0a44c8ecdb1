/*
 * Dagger factory for a String taken from NetworkModule2.INSTANCE.provideGoogleApiKey, with no
 * inputs and one shared factory.
 */
package com.dradario.familytracker.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStringFactory implements Factory<String> {

    private static final class Holder {
        /**
         * The JVM initializes Holder once, so all create() calls return this instance.
         */
        private static final ProvideStringFactory INSTANCE = new ProvideStringFactory();
    }

    public static ProvideStringFactory create() {
        return Holder.INSTANCE;
    }

    public static String provideString() {
        String provideGoogleApiKey = NetworkModule2.INSTANCE.provideGoogleApiKey();
        // A null result throws NullPointerException with this message instead of being returned.
        Preconditions.checkNotNull(provideGoogleApiKey, "Cannot return null from a non-@Nullable @Provides method");
        return provideGoogleApiKey;
    }

    @Override
    public String get() {
        // Each call asks NetworkModule2 again for the string.
        return provideString();
    }
}
