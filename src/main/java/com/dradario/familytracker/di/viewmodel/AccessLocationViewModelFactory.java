/*
 * Builds the allow-access-location screen's ViewModel for injection. Each get() call asks all
 * eight providers for an instance, in field order, and passes them to
 * proxyProvideAccessLocationViewModel. That static method forwards them unchanged to
 * MapModule.INSTANCE.provideAccessLocationViewModel, which constructs a new
 * AllowAccessLocationViewModel, and it rejects a null result. The factory holds only its
 * providers, so create() and the constructor are two equivalent ways to build it.
 */
package com.dradario.familytracker.di.viewmodel;

import androidx.lifecycle.ViewModel;

import com.dradario.familytracker.business.map.domain.usecase.ApplyLocationFeatureUseCase;
import com.dradario.familytracker.business.map.domain.usecase.LocationPermissionUseCase;
import com.dradario.familytracker.profile.di.GetTutorialNavigationArgument;
import com.dradario.familytracker.profile.di.CompleteOnboarding;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.analytics.permission.PermissionAnalytics;
import com.dradario.familytracker.map.factory.ScreenFactory;
import com.dradario.familytracker.util.promo.config.RemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccessLocationViewModelFactory implements Factory<ViewModel> {
	/**
	 * Each provider field lines up by position with one parameter of
	 * proxyProvideAccessLocationViewModel. Several field names differ from the type they provide,
	 * for example a CompleteOnboarding provider named after marking access as shown, so match
	 * fields to parameters by position and type, not by name.
	 */
	private final Provider<CompleteOnboarding> markAllowAccessLocationAsAShownUseCaseProvider;
	private final Provider<ApplyLocationFeatureUseCase> startLocationUpdateUseCaseProvider;
	private final Provider<LocationPermissionUseCase> observeLocationPermissionResultUseCaseProvider;
	private final Provider<GetTutorialNavigationArgument> getTutorialNavigationArgumentUseCaseProvider;
	private final Provider<ScreenFactory> navigationProviderProvider;
	private final Provider<RemoteConfig> remoteConfigProvider;
	private final Provider<ScreenRouter> appRouterProvider;
	private final Provider<PermissionAnalytics> accessLocationAnalyticsProvider;

	public AccessLocationViewModelFactory(Provider<CompleteOnboarding> markAllowAccessLocationAsAShownUseCaseProvider,
																				Provider<ApplyLocationFeatureUseCase> startLocationUpdateUseCaseProvider,
																				Provider<LocationPermissionUseCase> observeLocationPermissionResultUseCaseProvider,
																				Provider<GetTutorialNavigationArgument> getTutorialNavigationArgumentUseCaseProvider,
																				Provider<ScreenFactory> navigationProviderProvider,
																				Provider<RemoteConfig> remoteConfigProvider,
																				Provider<ScreenRouter> appRouterProvider,
																				Provider<PermissionAnalytics> accessLocationAnalyticsProvider) {
		this.markAllowAccessLocationAsAShownUseCaseProvider = markAllowAccessLocationAsAShownUseCaseProvider;
		this.startLocationUpdateUseCaseProvider = startLocationUpdateUseCaseProvider;
		this.observeLocationPermissionResultUseCaseProvider = observeLocationPermissionResultUseCaseProvider;
		this.getTutorialNavigationArgumentUseCaseProvider = getTutorialNavigationArgumentUseCaseProvider;
		this.navigationProviderProvider = navigationProviderProvider;
		this.remoteConfigProvider = remoteConfigProvider;
		this.appRouterProvider = appRouterProvider;
		this.accessLocationAnalyticsProvider = accessLocationAnalyticsProvider;
	}

	/**
	 * Callers that already hold the eight dependencies can build the ViewModel through this method
	 * without any providers. The argument order must match
	 * MapModule.provideAccessLocationViewModel. All eight parameter types differ, so a reordering
	 * mistake is normally caught when the code is compiled.
	 */
	public static ViewModel proxyProvideAccessLocationViewModel(CompleteOnboarding markAllowAccessLocationAsAShownUseCase,
																											ApplyLocationFeatureUseCase startLocationUpdateUseCase,
																											LocationPermissionUseCase observeLocationPermissionResultUseCase,
																											GetTutorialNavigationArgument getTutorialNavigationArgumentUseCase,
																											ScreenFactory navigationProvider,
																											RemoteConfig remoteConfig,
																											ScreenRouter appRouter,
																											PermissionAnalytics accessLocationAnalytics) {
		// A null ViewModel from the module raises a NullPointerException with the message below.
		// The result is typed as the ViewModel base class, so callers see the
		// AllowAccessLocationViewModel only through that type.
		return Preconditions.checkNotNull(MapModule.INSTANCE.provideAccessLocationViewModel(markAllowAccessLocationAsAShownUseCase,
			startLocationUpdateUseCase,
			observeLocationPermissionResultUseCase,
			getTutorialNavigationArgumentUseCase,
			navigationProvider,
			remoteConfig,
			appRouter, accessLocationAnalytics), "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static counterpart of the constructor: it stores the providers without calling them, so no
	 * dependency is resolved until get().
	 */
	public static AccessLocationViewModelFactory create(Provider<CompleteOnboarding> markAllowAccessLocationAsAShownUseCaseProvider,
																											Provider<ApplyLocationFeatureUseCase> startLocationUpdateUseCaseProvider,
																											Provider<LocationPermissionUseCase> observeLocationPermissionResultUseCaseProvider,
																											Provider<GetTutorialNavigationArgument> getTutorialNavigationArgumentUseCaseProvider,
																											Provider<ScreenFactory> navigationProviderProvider,
																											Provider<RemoteConfig> remoteConfigProvider,
																											Provider<ScreenRouter> appRouterProvider,
																											Provider<PermissionAnalytics> accessLocationAnalyticsProvider) {
		return new AccessLocationViewModelFactory(markAllowAccessLocationAsAShownUseCaseProvider,
			startLocationUpdateUseCaseProvider,
			observeLocationPermissionResultUseCaseProvider,
			getTutorialNavigationArgumentUseCaseProvider,
			navigationProviderProvider,
			remoteConfigProvider,
			appRouterProvider,
			accessLocationAnalyticsProvider);
	}

	@Override
	public ViewModel get() {
		// The providers are queried again on every call, so whether the dependencies are shared or
		// fresh between two get() calls depends on how each Provider is scoped. The ViewModel
		// itself is always new, because the module calls new each time.
		return proxyProvideAccessLocationViewModel(markAllowAccessLocationAsAShownUseCaseProvider.get(), startLocationUpdateUseCaseProvider.get(), observeLocationPermissionResultUseCaseProvider.get(), getTutorialNavigationArgumentUseCaseProvider.get(), navigationProviderProvider.get(), remoteConfigProvider.get(), appRouterProvider.get(), accessLocationAnalyticsProvider.get());
	}
}
