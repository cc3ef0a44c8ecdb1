/*
 * Dagger factory for the OkHttpClient. It gathers four interceptors from their providers and
 * passes them to NetworkModule2.INSTANCE.provideAuthOkHttpClient. In this package,
 * ProvideLoggingInterceptorFactory, ProvideSettingsFactory and ProvideSettingsRepositoryFactory
 * yield the logging, HTTP-status and network-check interceptor types; the auth interceptor comes
 * from a provider outside this group. The static provideHttpClient lets callers that already hold
 * the four interceptors build the client directly.
 */
package com.dradario.familytracker.di2;

import com.dradario.familytracker.network.interceptor.HttpStatusInterceptor;
import com.dradario.familytracker.network.interceptor.NetworkCheckInterceptor;
import com.dradario.familytracker.auth.impl.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ProvideHttpClientFactory implements Factory<OkHttpClient> {
    /**
     * The fields are declared in a different order from the constructor's parameters; only the
     * parameter order matters to callers.
     */
    private final Provider<AuthInterceptor> authInterceptorProvider;
    private final Provider<HttpStatusInterceptor> httpStatusInterceptorProvider;
    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    private final Provider<NetworkCheckInterceptor> networkCheckInterceptorProvider;

    /**
     * The order is logging, auth, HTTP status, network check; a caller passing providers in
     * another order would not compile only where the types differ, which they all do here.
     */
    public ProvideHttpClientFactory(Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<AuthInterceptor> authInterceptorProvider, Provider<HttpStatusInterceptor> httpStatusInterceptorProvider, Provider<NetworkCheckInterceptor> networkCheckInterceptorProvider) {
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.authInterceptorProvider = authInterceptorProvider;
        this.httpStatusInterceptorProvider = httpStatusInterceptorProvider;
        this.networkCheckInterceptorProvider = networkCheckInterceptorProvider;
    }

    public static ProvideHttpClientFactory create(Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<AuthInterceptor> authInterceptorProvider, Provider<HttpStatusInterceptor> httpStatusInterceptorProvider, Provider<NetworkCheckInterceptor> networkCheckInterceptorProvider) {
        return new ProvideHttpClientFactory(loggingInterceptorProvider, authInterceptorProvider, httpStatusInterceptorProvider, networkCheckInterceptorProvider);
    }

    public static OkHttpClient provideHttpClient(HttpLoggingInterceptor httpLoggingInterceptor, AuthInterceptor authInterceptor, HttpStatusInterceptor httpStatusInterceptor, NetworkCheckInterceptor networkCheckInterceptor) {
        // How the four interceptors are ordered inside the client is decided in NetworkModule2,
        // not here.
        OkHttpClient provideAuthOkHttpClient = NetworkModule2.INSTANCE.provideAuthOkHttpClient(httpLoggingInterceptor, authInterceptor, httpStatusInterceptor, networkCheckInterceptor);
        Preconditions.checkNotNull(provideAuthOkHttpClient, "Cannot return null from a non-@Nullable @Provides method");
        return provideAuthOkHttpClient;
    }

    @Override
    public OkHttpClient get() {
        // All four providers are queried on every get(), and a new client is requested from
        // NetworkModule2 each time.
        return provideHttpClient(this.loggingInterceptorProvider.get(), this.authInterceptorProvider.get(), this.httpStatusInterceptorProvider.get(), this.networkCheckInterceptorProvider.get());
    }
}
