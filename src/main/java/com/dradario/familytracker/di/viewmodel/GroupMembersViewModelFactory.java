/*
 * Supplies the group-members dialog ViewModel. get() pulls a Context, router, screen factory,
 * members use case, initials use case and HistoryAnalytics from its six providers. It passes them
 * through proxyProvideGroupMembersViewModel to MapModule.INSTANCE.provideGroupMembersViewModel,
 * which returns a new FriendsDialogViewModel. The module first builds a GroupMembersMapper from
 * the Context and the initials use case, so those two values reach the ViewModel only inside that
 * mapper. A null result is turned into a NullPointerException.
 */
package com.dradario.familytracker.di.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.dradario.familytracker.groups.usecase.ObserveGroupMembersUseCase;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.common.business.usecase.GetUserInitialsUseCase;
import com.dradario.familytracker.analytics.history.HistoryAnalytics;
import com.dradario.familytracker.map.factory.ScreenFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupMembersViewModelFactory implements Factory<ViewModel> {
	private final Provider<Context> contextProvider;
	private final Provider<ScreenRouter> appRouterProvider;
	private final Provider<ScreenFactory> mapNavigationProviderProvider;
	private final Provider<ObserveGroupMembersUseCase> observeGroupMembersUseCaseProvider;
	private final Provider<GetUserInitialsUseCase> getUserInitialsUseCaseProvider;
	/**
	 * mapAnalyticsProvider supplies a HistoryAnalytics, which MapModule passes to
	 * FriendsDialogViewModel as its last constructor argument.
	 */
	private final Provider<HistoryAnalytics> mapAnalyticsProvider;

	public GroupMembersViewModelFactory(Provider<Context> contextProvider,
																			Provider<ScreenRouter> appRouterProvider,
																			Provider<ScreenFactory> mapNavigationProviderProvider,
																			Provider<ObserveGroupMembersUseCase> observeGroupMembersUseCaseProvider,
																			Provider<GetUserInitialsUseCase> getUserInitialsUseCaseProvider,
																			Provider<HistoryAnalytics> mapAnalyticsProvider) {
		this.contextProvider = contextProvider;
		this.appRouterProvider = appRouterProvider;
		this.mapNavigationProviderProvider = mapNavigationProviderProvider;
		this.observeGroupMembersUseCaseProvider = observeGroupMembersUseCaseProvider;
		this.getUserInitialsUseCaseProvider = getUserInitialsUseCaseProvider;
		this.mapAnalyticsProvider = mapAnalyticsProvider;
	}

	public static ViewModel proxyProvideGroupMembersViewModel(Context context,
																										ScreenRouter appRouter,
																										ScreenFactory mapNavigationProvider,
																										ObserveGroupMembersUseCase observeGroupMembersUseCase,
																										GetUserInitialsUseCase initialsUseCase,
																										HistoryAnalytics mapAnalytics) {
		// Callers that already hold the six values can use this method directly. The argument
		// order must match the module method, and a null result from the module is rejected with
		// the message below rather than returned.
		return Preconditions.checkNotNull(MapModule.INSTANCE.provideGroupMembersViewModel(context, appRouter, mapNavigationProvider, observeGroupMembersUseCase, initialsUseCase, mapAnalytics), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static GroupMembersViewModelFactory create(Provider<Context> contextProvider,
																										Provider<ScreenRouter> appRouterProvider,
																										Provider<ScreenFactory> mapNavigationProviderProvider,
																										Provider<ObserveGroupMembersUseCase> observeGroupMembersUseCaseProvider,
																										Provider<GetUserInitialsUseCase> getUserInitialsUseCaseProvider,
																										Provider<HistoryAnalytics> mapAnalyticsProvider) {
		// Stores the providers only; nothing is resolved until get() is called.
		return new GroupMembersViewModelFactory(contextProvider, appRouterProvider, mapNavigationProviderProvider, observeGroupMembersUseCaseProvider, getUserInitialsUseCaseProvider, mapAnalyticsProvider);
	}

	@Override
	public ViewModel get() {
		// Each call builds a fresh FriendsDialogViewModel and a fresh GroupMembersMapper. Only the
		// scoping of each provider decides whether the six inputs are reused across calls.
		return proxyProvideGroupMembersViewModel(contextProvider.get(), appRouterProvider.get(), mapNavigationProviderProvider.get(), observeGroupMembersUseCaseProvider.get(), getUserInitialsUseCaseProvider.get(), mapAnalyticsProvider.get());
	}
}
