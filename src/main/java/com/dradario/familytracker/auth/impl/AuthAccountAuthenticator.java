/*
 * Android account authenticator that serves a single token type: getAuthToken rejects any other
 * type and returns the token cached in AccountManager. When the cached token is missing or blank,
 * it fetches one synchronously from the remote data source and stores it back on the account.
 * addAccount only reports the configured account name and type without creating anything. Editing,
 * credential updates and confirmation return null, and feature queries always answer false.
 */
package com.dradario.familytracker.auth.impl;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;

import com.dradario.familytracker.auth.res.AuthResources;
import com.dradario.familytracker.auth.datasource.AuthRemoteDataSource;

import kotlin.text.StringsKt;

/**
 * Custom account authenticator to store auth token in system account.
 */
public final class AuthAccountAuthenticator extends AbstractAccountAuthenticator {

    private final Context context;
    private final AuthRemoteDataSource authRemoteDataSource;
    /**
     * Resolved once in the constructor from the same context, so getAuthToken can read and write
     * cached tokens without looking it up again.
     */
    private final AccountManager accountManager;
    /**
     * The only token type this authenticator accepts; it is read from string resources once and
     * also returned as the token label.
     */
    private final String tokenType;

    public AuthAccountAuthenticator(Context context, AuthRemoteDataSource authRemoteDataSource) {
        super(context);
        this.context = context;
        this.authRemoteDataSource = authRemoteDataSource;
        this.accountManager = AccountManager.get(this.context);
        this.tokenType = this.context.getString(AuthResources.token_type);
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response,
                             String accountType,
                             String authTokenType,
                             String[] requiredFeatures,
                             Bundle options) {
        // The bundle only carries the account name and type from resources; no account is
        // registered here, and the incoming arguments are ignored.
        Bundle result = new Bundle();
        result.putString(AccountManager.KEY_ACCOUNT_NAME,
                context.getString(AuthResources.account_name));
        result.putString(AccountManager.KEY_ACCOUNT_TYPE,
                context.getString(AuthResources.account_type));
        return result;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response,
                               Account account,
                               String authTokenType,
                               Bundle options) {

        // Any request for a different token type gets an error bundle instead of a token, so
        // callers must pass exactly the resource-defined type.
        if (!tokenType.equals(authTokenType)) {
            Bundle err = new Bundle();
            err.putString(AccountManager.KEY_ERROR_MESSAGE, "invalid authTokenType");
            return err;
        }

        // Reads the cached token without triggering this authenticator again, so a token cached
        // earlier is returned without any network call.
        String authToken = accountManager.peekAuthToken(account, authTokenType);

        // Lets give another try. Try to hit auth api backend for a token.
        if (authToken == null || StringsKt.isBlank(authToken)) {
            // blockingGet blocks the calling thread until the backend answers, and an error from
            // the Single is thrown out of this method.
            authToken = authRemoteDataSource.getToken().blockingGet().getValue();
            // Stores the fetched token so the next peekAuthToken call finds it and skips the
            // network.
            accountManager.setAuthToken(account, tokenType, authToken);
        }

        Bundle result = new Bundle();
        result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
        result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
        // Carries either the cached token or the freshly fetched one.
        result.putString(AccountManager.KEY_AUTHTOKEN, authToken);

        return result;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return tokenType;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response,
                                    Account account,
                                    String authTokenType,
                                    Bundle options) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response,
                              Account account,
                              String[] features) {
        Bundle result = new Bundle();
        // Reports false for every feature list, including an empty one.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response,
                                     Account account,
                                     Bundle options) {
        return null;
    }
}
