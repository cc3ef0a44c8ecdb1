/*
 * Supplies PermissionAnalytics objects: each get() call pulls an Analyst from the injected
 * provider and hands it to MapModule.INSTANCE.provideAccessLocationAnalytics, which wraps it in a
 * new PermissionAnalytics.
 */
package com.dradario.familytracker.di.viewmodel;

import com.dradario.familytracker.analytics.permission.PermissionAnalytics;

import analytics.core.Analyst;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccessLocationAnalyticsFactory implements Factory<PermissionAnalytics> {
	private final Provider<Analyst> analystProvider;

	public AccessLocationAnalyticsFactory(Provider<Analyst> analystProvider) {
		this.analystProvider = analystProvider;
	}

	public static PermissionAnalytics proxyProvideAccessLocationAnalytics(Analyst analyst) {
		// checkNotNull turns a null result from the module into a NullPointerException carrying
		// this message, so a null is never returned to the caller.
		return Preconditions.checkNotNull(MapModule.INSTANCE.provideAccessLocationAnalytics(analyst), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static AccessLocationAnalyticsFactory create(Provider<Analyst> analystProvider) {
		return new AccessLocationAnalyticsFactory(analystProvider);
	}

	@Override
	public PermissionAnalytics get() {
		return proxyProvideAccessLocationAnalytics(this.analystProvider.get());
	}
}
