package com.dradario.familytracker.auth.repository;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;

import com.dradario.familytracker.auth.res.AuthResources;
import com.dradario.familytracker.business.auth.data.model.Token;
import com.dradario.familytracker.business.auth.data.manager.AuthManager;
import com.dradario.familytracker.network.error.NetworkMessageException;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

/**
 * {@link AuthManager} backed by the system {@link AccountManager}.
 */
public final class AndroidAuthManager implements AuthManager {

    private final AccountManager accountManager;
    private final String tokenType;
    private final Account account;

    public AndroidAuthManager(Context context) {
        accountManager = AccountManager.get(context);
        tokenType = context.getString(AuthResources.token_type);
        // Uses the same name and type as AuthAccountAuthenticator.addAccount, so both refer to one
        // system account.
        account = new Account(context.getString(AuthResources.account_name),
                context.getString(AuthResources.account_type));
    }

    /**
     * Returns {@link Completable} which checks account presence in the system.
     * Creates account if missing.
     */
    private Completable createAccountIfNecessary() {
        return Completable.fromAction(() -> {
            // Only the type is checked, so an existing account of this type with another name also
            // counts as present.
            Account[] accounts = accountManager.getAccountsByType(account.type);
            if (accounts.length != 0) {
                // Account already exists in the system
                Completable.complete();
            } else {
                // Create missing account
                accountManager.addAccountExplicitly(account, null, null);
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Token getToken() throws AuthenticatorException, OperationCanceledException, IOException {
        // With false, no notification is posted if the authenticator needs user input. It blocks
        // until the authenticator answers, so it must not run on the main thread.
        String token = accountManager.blockingGetAuthToken(account, tokenType, false);
        return new Token(token);
    }

    /**
     * Returns a {@link Completable} that creates the account if necessary and
     * fails if no auth token is available.
     */
    @Override
    public Completable login() {
        // The account must exist before the token request, which targets that account. getToken
        // runs after creation on the same io thread, and its exceptions become the stream's error.
        return createAccountIfNecessary()
                .toSingle(() -> getToken())
                .flatMapCompletable(token -> {
                    // Only a null token fails here. A blank token completes normally.
                    if (token.getValue() == null) {
                        return Completable.error(new NetworkMessageException("No auth token"));
                    } else {
                        return Completable.complete();
                    }
                });
    }
}
