/*
 * Dagger factory for a Gson instance taken from NetworkModule2.INSTANCE.provideGson, with no
 * inputs. The result has the Gson type that ProvideRetrofitFactory takes.
 */
package com.dradario.familytracker.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNotifierFactory implements Factory<com.google.gson.Gson> {

    private static final class Holder {
        /**
         * Built once by the JVM when Holder is first used, so all create() calls share it.
         */
        private static final ProvideNotifierFactory INSTANCE = new ProvideNotifierFactory();
    }

    public static ProvideNotifierFactory create() {
        // No constructor arguments are needed because the factory reads only NetworkModule2's
        // singleton.
        return Holder.INSTANCE;
    }

    /**
     * Returns whatever NetworkModule2.provideGson yields, typed as com.google.gson.Gson. A null result throws
     * NullPointerException.
     */
    public static com.google.gson.Gson provideNotifier() {
        com.google.gson.Gson provideGson = NetworkModule2.INSTANCE.provideGson();
        Preconditions.checkNotNull(provideGson, "Cannot return null from a non-@Nullable @Provides method");
        return provideGson;
    }

    @Override
    public com.google.gson.Gson get() {
        // Each get() asks NetworkModule2 again; whether that returns one shared Gson is up to that
        // module.
        return provideNotifier();
    }
}
