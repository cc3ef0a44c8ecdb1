package com.dradario.familytracker.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNotifierFactory implements Factory<h.d.d.f_2> {

    /**
     * One instance, created on the first create() through class initialization.
     */
    private static final class Holder {
        private static final ProvideNotifierFactory INSTANCE = new ProvideNotifierFactory();
    }

    public static ProvideNotifierFactory create() {
        return Holder.INSTANCE;
    }

    /**
     * Returns whatever NetworkModule2.provideGson yields, typed as h.d.d.f_2. A null result throws
     * NullPointerException.
     */
    public static h.d.d.f_2 provideNotifier() {
        h.d.d.f_2 provideGson = NetworkModule2.INSTANCE.provideGson();
        Preconditions.checkNotNull(provideGson, "Cannot return null from a non-@Nullable @Provides method");
        return provideGson;
    }

    @Override
    public h.d.d.f_2 get() {
        return provideNotifier();
    }
}
