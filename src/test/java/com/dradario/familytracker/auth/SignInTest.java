/*
 * Checks the device-login path against a local Backend: AndroidAuthManager logs in, the token is
 * kept in the Android system account, and Retrofit services built from that auth manager send it
 * with their calls. Each test gets a fresh Backend in start and stops it in stop, with the system
 * account manager replaced by the SystemAccountManager shadow. The error tests check that a server
 * failure, lost connectivity and an unreachable login each reach the caller as one of the app's
 * own exception types.
 */
package com.dradario.familytracker.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.net.ConnectivityManager;

import com.dradario.familytracker.auth.repository.AndroidAuthManager;
import com.dradario.familytracker.business.auth.data.manager.AuthManagerCompletable;
import com.dradario.familytracker.network.Backend;
import com.dradario.familytracker.network.SystemAccountManager;
import com.dradario.familytracker.network.error.HttpErrorException;
import com.dradario.familytracker.network.error.NetworkMessageException;
import com.dradario.familytracker.network.error.NoNetworkException;
import com.dradario.familytracker.profile.data.remote.api.ProfileApiService;
import com.dradario.familytracker.auth.res.AuthResources;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Silent device login, the token kept in the system account, the auth header on every call. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class SignInTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = new Backend();
    }

    @After
    public void stop() {
        backend.stop();
    }

    private ProfileApiService profileApi(AndroidAuthManager authManager) {
        // The Retrofit instance is built around the given auth manager, so the service it creates
        // depends on that manager's login state.
        return backend.retrofit(authManager).create(ProfileApiService.class);
    }

    /** As the splash does on every start: login, then calls. */
    private ProfileApiService loggedInProfileApi() {
        AndroidAuthManager authManager = new AndroidAuthManager(backend.app);
        // blockingAwait makes the login finish before any call is made, and a login error is
        // thrown from here.
        new AuthManagerCompletable(authManager).invoke().blockingAwait();
        return profileApi(authManager);
    }

    private String storedToken() {
        // Account name, account type and token type all come from the app's resources, so this
        // reads the same account entry that the auth manager writes.
        Account account = new Account(backend.app.getString(AuthResources.account_name), backend.app.getString(AuthResources.account_type));
        return AccountManager.get(backend.app).peekAuthToken(account, backend.app.getString(AuthResources.token_type));
    }

    @Test
    public void firstLoginStoresTheTokenAndTheNextCallCarriesIt() {
        ProfileApiService api = loggedInProfileApi();

        // The server maps the stored token back to its user. A null id would mean the server does
        // not know the stored token.
        String userId = backend.server.userIdOf(storedToken());
        assertNotNull(userId);
        assertEquals(userId, api.getProfile().blockingGet().getId());
    }

    @Test
    public void theTokenSurvivesARestartOfTheClient() {
        String first = loggedInProfileApi().getProfile().blockingGet().getId();
        String token = storedToken();

        // A new start: new objects, the same system account; no second user is made.
        String again = loggedInProfileApi().getProfile().blockingGet().getId();
        assertEquals(first, again);
        assertEquals(token, storedToken());
    }

    @Test
    public void networkAndHttpErrorsReachTheCallerAsTheAppsOwnTypes() {
        ProfileApiService api = loggedInProfileApi();
        // The failure applies to the next request on this path, which the getProfile call below
        // receives as status 500.
        backend.server.failNext("/v1/ft_user/profile", 500);
        Throwable http = api.getProfile().test().awaitDone(10, SECONDS).errors().get(0);
        assertEquals(500, ((HttpErrorException) http).getStatusCode());

        ConnectivityManager cm = (ConnectivityManager) backend.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the same call is expected to fail as NoNetworkException.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertTrue(api.getProfile().test().awaitDone(10, SECONDS).errors().get(0) instanceof NoNetworkException);
    }

    @Test
    public void aLoginThatCannotReachTheServerFailsTheCallWithNetworkMessageException() {
        // With the server stopped, an auth manager that has never logged in cannot obtain a token.
        // The call's error is then a NetworkMessageException, not an HTTP status.
        backend.server.stop();
        Throwable error = profileApi(new AndroidAuthManager(backend.app)).getProfile().test()
                .awaitDone(10, SECONDS).errors().get(0);
        assertTrue(error instanceof NetworkMessageException);
    }
}
