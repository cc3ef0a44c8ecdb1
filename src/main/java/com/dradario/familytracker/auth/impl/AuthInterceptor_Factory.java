/*
 * Dagger factory for AuthInterceptor. get takes an AuthManager from the provider on each call and
 * hands it to newInstance, so every get builds a new interceptor; create only wraps the provider.
 */
package com.dradario.familytracker.auth.impl;

import com.dradario.familytracker.business.auth.data.manager.AuthManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<AuthManager> authManagerProvider;

  public AuthInterceptor_Factory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public AuthInterceptor get() {
    return newInstance(authManagerProvider.get());
  }

  public static AuthInterceptor_Factory create(Provider<AuthManager> authManagerProvider) {
    return new AuthInterceptor_Factory(authManagerProvider);
  }

  public static AuthInterceptor newInstance(AuthManager authManager) {
    return new AuthInterceptor(authManager);
  }
}
