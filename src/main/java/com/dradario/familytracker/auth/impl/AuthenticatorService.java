package com.dradario.familytracker.auth.impl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dradario.familytracker.auth.datasource.RetrofitAuthRemoteDataSource;
import com.dradario.familytracker.business.auth.data.api.AuthApiService;
import com.dradario.familytracker.di2.NetworkModule2;

import okhttp3.OkHttpClient;

/**
 * The service through which the system's AccountManager reaches {@link AuthAccountAuthenticator}
 * (declared in the manifest with @xml/authenticator). A missing token is fetched with the lazy
 * login on the client without AuthInterceptor, since that interceptor is what asks for the token.
 */
public final class AuthenticatorService extends Service {

    private AuthAccountAuthenticator authenticator;

    @Override
    public void onCreate() {
        super.onCreate();
        NetworkModule2 module = NetworkModule2.INSTANCE;
        OkHttpClient client = module.provideBaseOkHttpClient(module.provideHttpLoggingInterceptor(),
                module.provideErrorResponseInterceptor(),
                module.provideAuthInterceptor(module.provideNetworkStateChecker(this)));
        AuthApiService api = module.provideRetrofit(() -> client, module.provideGson())
                .create(AuthApiService.class);
        authenticator = new AuthAccountAuthenticator(this, new RetrofitAuthRemoteDataSource(api));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }
}
