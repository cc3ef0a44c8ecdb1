/*
 * Builds AuthManagerCompletable instances for the Dagger dependency graph from an injected
 * AuthManager provider. The static create and createFactory methods let generated code build
 * either a wrapper or the factory itself without calling the constructors.
 */
package com.dradario.familytracker.business.auth.data.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthManagerCompletableFactory implements Factory<AuthManagerCompletable> {
    private final Provider<AuthManager> authManagerProvider;

    public AuthManagerCompletableFactory(Provider<AuthManager> authManagerProvider) {
        this.authManagerProvider = authManagerProvider;
    }

    public static AuthManagerCompletable create(AuthManager authManager) {
        return new AuthManagerCompletable(authManager);
    }

    public static AuthManagerCompletableFactory createFactory(Provider<AuthManager> authManagerProvider) {
        return new AuthManagerCompletableFactory(authManagerProvider);
    }

    @Override
    public AuthManagerCompletable get() {
        // Each call asks the provider again and wraps the result in a new AuthManagerCompletable,
        // so whether the AuthManager is shared depends on how that provider is scoped.
        return create(this.authManagerProvider.get());
    }
}
