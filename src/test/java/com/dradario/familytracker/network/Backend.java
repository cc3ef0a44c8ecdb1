/*
 * Starts a StandInServer, points the app's base-URL system property at it and binds the app's
 * account authenticator for SystemAccountManager, so the app's own clients talk to that server
 * during a test. retrofit builds a client from the di2 factories, and stop shuts the server and
 * clears the property.
 */
package com.dradario.familytracker.network;

import android.app.Application;

import com.dradario.familytracker.auth.impl.AuthInterceptor;
import com.dradario.familytracker.business.auth.data.manager.AuthManager;
import com.dradario.familytracker.di2.NetworkModule2;
import com.dradario.familytracker.di2.ProvideHttpClientFactory;
import com.dradario.familytracker.di2.ProvideLoggingInterceptorFactory;
import com.dradario.familytracker.di2.ProvideNotificationStoreFactory;
import com.dradario.familytracker.di2.ProvideNotifierFactory;
import com.dradario.familytracker.di2.ProvideRetrofitFactory;
import com.dradario.familytracker.di2.ProvideSettingsFactory;
import com.dradario.familytracker.di2.ProvideSettingsRepositoryFactory;

import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import standin.server.StandInServer;

/** The stand-in backend in-process, the app's base URL setting pointed at it, and the app's clients. */
public final class Backend {

    /**
     * Robolectric's application for the running test, used for the authenticator binding and the
     * notification store.
     */
    public final Application app = RuntimeEnvironment.getApplication();
    public final StandInServer server;

    public Backend() throws Exception {
        server = new StandInServer().start(0);
        // System properties are JVM-wide, so this URL stays visible to every later test until stop
        // clears it.
        System.setProperty(NetworkModule2.BASE_URL_PROPERTY, server.baseUrl());
        // Without this, a token request with no stored token would reach SystemAccountManager with
        // an unset authenticator, or with one left over from an earlier test.
        SystemAccountManager.bindAuthenticator(app);
    }

    /** A Retrofit client as the app graph builds it, through the di2 factories. */
    public Retrofit retrofit(AuthManager authManager) {
        // Each factory is handed the next one, or a provider lambda, and only the outer get()
        // builds the chain; the interceptor provider wraps the caller's authManager.
        return ProvideRetrofitFactory.create(ProvideHttpClientFactory.create(ProvideLoggingInterceptorFactory.create(),
                () -> new AuthInterceptor(authManager), ProvideSettingsFactory.create(),
                ProvideSettingsRepositoryFactory.create(ProvideNotificationStoreFactory.create(() -> app))),
                ProvideNotifierFactory.create()).get();
    }

    public void stop() {
        server.stop();
        // Runs after the server stops, so the property never points at a server that is still
        // running.
        System.clearProperty(NetworkModule2.BASE_URL_PROPERTY);
    }
}
