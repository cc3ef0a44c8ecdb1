/*
 * Supplies the root ViewModel for Dagger from a ScreenRouter, TutorialNavigationProvider,
 * GetInviteLinkUseCase, GetTutorialNavigationArgument, PermissionEventHandler,
 * LocationPermissionStateUseCase, InitableCommonEventsHandler, IncrementSessionCounterUseCase and
 * CheckOnboardingPassedUseCase. The constructor, create(), get() and provideViewModelFactory all
 * pass these in one fixed order, and the static AppModule2.provideRootViewModelFactory does the
 * building.
 */
package com.dradario.familytracker.di2;

import androidx.lifecycle.ViewModel;
import com.dradario.familytracker.analytics.InitableCommonEventsHandler;
import com.dradario.familytracker.invite.domain.usecase.GetInviteLinkUseCase;
import com.dradario.familytracker.business.map.domain.usecase.LocationPermissionStateUseCase;
import com.dradario.familytracker.profile.di.CheckOnboardingPassedUseCase;
import com.dradario.familytracker.profile.di.GetTutorialNavigationArgument;
import com.dradario.familytracker.navigation3.TutorialNavigationProvider;
import com.dradario.familytracker.common.business.analytics.permission.PermissionEventHandler;
import com.dradario.familytracker.common.business.usecase.IncrementSessionCounterUseCase;
import com.dradario.familytracker.navigation.ScreenRouter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a ViewModel from AppModule2.provideRootViewModelFactory and nine dependencies; every
 * get() fetches all nine again and calls the module again, caching nothing.
 */
public final class ViewModelProviderFactory implements Factory<ViewModel> {
    /**
     * Providers are held, not values, so constructing the factory resolves none of them; each is
     * read only when get() runs.
     */
    private final Provider<ScreenRouter> sessionStore;
    private final Provider<TutorialNavigationProvider> settings;
    private final Provider<GetInviteLinkUseCase> tracker;
    private final Provider<GetTutorialNavigationArgument> syncManager;
    private final Provider<PermissionEventHandler> analyticsSink;
    private final Provider<LocationPermissionStateUseCase> eventStore;
    /**
     * The field named application holds a Provider of InitableCommonEventsHandler, the type
     * RepositoryFactory supplies; it is passed seventh.
     */
    private final Provider<InitableCommonEventsHandler> application;
    private final Provider<IncrementSessionCounterUseCase> locationSource;
    private final Provider<CheckOnboardingPassedUseCase> notifier;

    @Override
    public ViewModel get() {
        // Arguments are evaluated left to right, so the providers are asked in field order; an
        // exception from any one stops the rest and no ViewModel is built.
        return provideViewModelFactory(sessionStore.get(), settings.get(), tracker.get(), syncManager.get(), analyticsSink.get(), eventStore.get(), application.get(), locationSource.get(), notifier.get());
    }

    public ViewModelProviderFactory(Provider<ScreenRouter> sessionStore, Provider<TutorialNavigationProvider> settings, Provider<GetInviteLinkUseCase> tracker, Provider<GetTutorialNavigationArgument> syncManager, Provider<PermissionEventHandler> analyticsSink, Provider<LocationPermissionStateUseCase> eventStore, Provider<InitableCommonEventsHandler> application, Provider<IncrementSessionCounterUseCase> locationSource, Provider<CheckOnboardingPassedUseCase> notifier) {
        this.sessionStore = sessionStore;
        this.settings = settings;
        this.tracker = tracker;
        this.syncManager = syncManager;
        this.analyticsSink = analyticsSink;
        this.eventStore = eventStore;
        this.application = application;
        this.locationSource = locationSource;
        this.notifier = notifier;
    }

    /**
     * Same nine providers in the same order as the constructor; the types are all distinct and
     * Provider generics are invariant, so a misordered argument fails to compile.
     */
    public static ViewModelProviderFactory create(Provider<ScreenRouter> sessionStore, Provider<TutorialNavigationProvider> settings, Provider<GetInviteLinkUseCase> tracker, Provider<GetTutorialNavigationArgument> syncManager, Provider<PermissionEventHandler> analyticsSink, Provider<LocationPermissionStateUseCase> eventStore, Provider<InitableCommonEventsHandler> application, Provider<IncrementSessionCounterUseCase> locationSource, Provider<CheckOnboardingPassedUseCase> notifier) {
        return new ViewModelProviderFactory(sessionStore, settings, tracker, syncManager, analyticsSink, eventStore, application, locationSource, notifier);
    }

    /**
     * Static path for callers that already hold all nine values; it calls AppModule2 directly, and
     * a null result throws NullPointerException with the message below.
     */
    public static ViewModel provideViewModelFactory(ScreenRouter sessionStore, TutorialNavigationProvider settings, GetInviteLinkUseCase tracker, GetTutorialNavigationArgument syncManager, PermissionEventHandler analyticsSink, LocationPermissionStateUseCase eventStore, InitableCommonEventsHandler application, IncrementSessionCounterUseCase locationSource, CheckOnboardingPassedUseCase notifier) {
        return Preconditions.checkNotNull(AppModule2.provideRootViewModelFactory(sessionStore, settings, tracker, syncManager, analyticsSink, eventStore, application, locationSource, notifier), "Cannot return null from a non-@Nullable @Provides method");
    }
}
