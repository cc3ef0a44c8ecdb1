package com.dradario.familytracker.di2;

import android.content.Context;

import com.dradario.familytracker.auth.impl.AuthInterceptor;
import com.dradario.familytracker.network.interceptor.HttpStatusInterceptor;
import com.dradario.familytracker.network.interceptor.NetworkCheckInterceptor;
import com.dradario.familytracker.network.state.NetworkStateChecker;
import com.google.gson.Gson;

import dagger.Lazy;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The network providers of the app graph: backend address, Google API key, JSON parser, the
 * interceptors, the OkHttp clients and Retrofit. Stateless; factories reach it through INSTANCE.
 */
public final class NetworkModule2 {

    public static final NetworkModule2 INSTANCE = new NetworkModule2();

    /**
     * The backend's base URL setting: a JVM system property, read each time Retrofit is built (runs
     * and tests set it to the stand-in server's address).
     */
    public static final String BASE_URL_PROPERTY = "familytracker.baseUrl";

    /**
     * Without the property: the stand-in backend started on its own on its default port (README).
     */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    public static final String GOOGLE_API_KEY_PROPERTY = "familytracker.googleApiKey";

    private NetworkModule2() {
    }

    public final String provideBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    /**
     * The key handed to the Places client; no key is built in.
     */
    public final String provideGoogleApiKey() {
        return System.getProperty(GOOGLE_API_KEY_PROPERTY, "none");
    }

    /**
     * Default Gson: nulls are left out of request bodies, so a profile update sends only what is
     * set, and ISO-8601 dates are read.
     */
    public final Gson provideGson() {
        return new Gson();
    }

    public final HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return interceptor;
    }

    public final NetworkStateChecker provideNetworkStateChecker(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new NetworkStateChecker(context);
    }

    public final HttpStatusInterceptor provideErrorResponseInterceptor() {
        return new HttpStatusInterceptor();
    }

    /**
     * Named as ProvideSettingsRepositoryFactory calls it: the offline check, not the auth header.
     */
    public final NetworkCheckInterceptor provideAuthInterceptor(NetworkStateChecker networkStateChecker) {
        Intrinsics.checkParameterIsNotNull(networkStateChecker, "networkStateChecker");
        return new NetworkCheckInterceptor(networkStateChecker);
    }

    /**
     * The client of every authenticated API: offline check first (no token is fetched offline),
     * then the auth header, then non-2xx answers to HttpErrorException, and logging last, so it
     * shows the request as sent.
     */
    public final OkHttpClient provideAuthOkHttpClient(HttpLoggingInterceptor loggingInterceptor,
                                                      AuthInterceptor authInterceptor,
                                                      HttpStatusInterceptor httpStatusInterceptor,
                                                      NetworkCheckInterceptor networkCheckInterceptor) {
        Intrinsics.checkParameterIsNotNull(authInterceptor, "authInterceptor");
        return new OkHttpClient.Builder()
                .addInterceptor(networkCheckInterceptor)
                .addInterceptor(authInterceptor)
                .addInterceptor(httpStatusInterceptor)
                .addInterceptor(loggingInterceptor)
                .build();
    }

    /**
     * The same client without the auth header, for the login that fetches the token.
     */
    public final OkHttpClient provideBaseOkHttpClient(HttpLoggingInterceptor loggingInterceptor,
                                                      HttpStatusInterceptor httpStatusInterceptor,
                                                      NetworkCheckInterceptor networkCheckInterceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(networkCheckInterceptor)
                .addInterceptor(httpStatusInterceptor)
                .addInterceptor(loggingInterceptor)
                .build();
    }

    /**
     * The client is built on the first call. Calls run on the io scheduler.
     */
    public final Retrofit provideRetrofit(Lazy<OkHttpClient> client, Gson gson) {
        Intrinsics.checkParameterIsNotNull(client, "client");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        return new Retrofit.Builder()
                .baseUrl(provideBaseUrl())
                .callFactory(request -> client.get().newCall(request))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }
}
