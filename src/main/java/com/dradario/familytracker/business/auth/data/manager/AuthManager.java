/*
 * Declares how callers get an access token and start a login, which is returned as an RxJava
 * Completable.
 */
package com.dradario.familytracker.business.auth.data.manager;

import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;

import com.dradario.familytracker.business.auth.data.model.Token;

import io.reactivex.Completable;

import java.io.IOException;

public interface AuthManager {
    /**
     * Can block and fail with the checked account, cancellation or IO errors declared here.
     */
    Token getToken() throws AuthenticatorException, OperationCanceledException, IOException;

    Completable login();
}
