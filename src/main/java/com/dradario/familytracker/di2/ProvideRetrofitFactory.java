/*
 * Dagger factory for Retrofit. It combines an OkHttpClient supplier and a Gson instance through
 * NetworkModule2.INSTANCE.provideRetrofit. The client is handed over as a Lazy, so it is built
 * only if and when NetworkModule2 reads it.
 */
package com.dradario.familytracker.di2;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ProvideRetrofitFactory implements Factory<Retrofit> {
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    /**
     * The client provider comes first and the Gson provider second, while the fields are declared
     * in the opposite order.
     */
    public ProvideRetrofitFactory(Provider<OkHttpClient> provider, Provider<com.google.gson.Gson> gsonProvider) {
        this.okHttpClientProvider = provider;
        this.gsonProvider = gsonProvider;
    }

    public static ProvideRetrofitFactory create(Provider<OkHttpClient> provider, Provider<com.google.gson.Gson> gsonProvider) {
        return new ProvideRetrofitFactory(provider, gsonProvider);
    }

    /**
     * The Lazy parameter lets NetworkModule2 defer the client build to the moment it calls get()
     * on it.
     */
    public static Retrofit provideRetrofit(Lazy<OkHttpClient> lazy, com.google.gson.Gson gson) {
        Retrofit provideRetrofit = NetworkModule2.INSTANCE.provideRetrofit(lazy, gson);
        Preconditions.checkNotNull(provideRetrofit, "Cannot return null from a non-@Nullable @Provides method");
        return provideRetrofit;
    }

    @Override
    public Retrofit get() {
        // DoubleCheck.lazy wraps the client provider so its first get() builds the client and
        // later get() calls on the same Lazy return that cached client; the Gson, by contrast, is
        // fetched right away.
        return provideRetrofit(DoubleCheck.lazy(this.okHttpClientProvider), this.gsonProvider.get());
    }
}
