package com.dradario.familytracker.di2;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.dradario.familytracker.App;
import com.dradario.familytracker.analytics.InitableCommonEventsHandler;
import com.dradario.familytracker.analytics.TrackerCommonEventsHandler;
import com.dradario.familytracker.auth.repository.AndroidAuthManager;
import com.dradario.familytracker.business.auth.data.manager.AuthManager;
import com.dradario.familytracker.business.map.domain.usecase.LocationPermissionStateUseCase;
import com.dradario.familytracker.common.business.analytics.permission.PermissionEventHandler;
import com.dradario.familytracker.common.business.usecase.IncrementSessionCounterUseCase;
import com.dradario.familytracker.invite.data.repository.ActivityIntentHolder;
import com.dradario.familytracker.invite.data.repository.IntentHolder;
import com.dradario.familytracker.invite.domain.usecase.GetInviteLinkUseCase;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.navigation3.TutorialNavigationProvider;
import com.dradario.familytracker.profile.di.CheckOnboardingPassedUseCase;
import com.dradario.familytracker.profile.di.GetTutorialNavigationArgument;
import com.dradario.familytracker.purchases.usecase.PremiumStatusesUseCase;
import com.dradario.familytracker.screen.root.RootActivity;
import com.dradario.familytracker.screen.root.RootViewModel;
import com.dradario.familytracker.screenlock.ScreenLocker;

import analytics.core.Analyst;
import analytics.logger.AnalystEventLogger;

import kotlin.jvm.internal.Intrinsics;

public final class AppModule2 {
    private final App app;

    /**
     * getContext and getApplication both return this same App object.
     */
    public AppModule2(App app) {
        Intrinsics.checkParameterIsNotNull(app, "app");
        this.app = app;
    }

    public final Context getContext() {
        return this.app;
    }

    /**
     * Builds a new AndroidAuthManager on every call, so any reuse is up to the caller.
     */
    public final AuthManager provideDeviceStore(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new AndroidAuthManager(context);
    }

    public final Application getApplication() {
        return this.app;
    }

    // The providers below need no application; the di2 factories call them statically.

    public static ViewModel provideRootViewModelFactory(ScreenRouter appRouter, TutorialNavigationProvider navigationProvider,
            GetInviteLinkUseCase getInviteLink, GetTutorialNavigationArgument getTutorialNavigationArgument,
            PermissionEventHandler permissionEventHandler, LocationPermissionStateUseCase locationPermissionState,
            InitableCommonEventsHandler commonEventsHandler, IncrementSessionCounterUseCase incrementSessionCounter,
            CheckOnboardingPassedUseCase checkOnboardingPassed) {
        return new RootViewModel(appRouter, navigationProvider, getInviteLink, getTutorialNavigationArgument,
                permissionEventHandler, locationPermissionState, commonEventsHandler, incrementSessionCounter,
                checkOnboardingPassed);
    }

    /** The activity's current intent, read when asked. */
    public static ActivityIntentHolder provideIntentProvider(RootActivity activity) {
        return new ActivityIntentHolder(activity);
    }

    public static IntentHolder provideLocationIntentHolder(ActivityIntentHolder intentProvider) {
        return new IntentHolder(intentProvider);
    }

    /** The common events (sessions, product events) go to the app's analysts. */
    public static InitableCommonEventsHandler provideCommonEventsHandler(Application application, Analyst analyst,
            PremiumStatusesUseCase premiumStatusesUseCase) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        Intrinsics.checkParameterIsNotNull(analyst, "analyst");
        return new TrackerCommonEventsHandler(application, new AnalystEventLogger(analyst), premiumStatusesUseCase);
    }

    public static ScreenLocker provideScreenLocker(RootActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        return new ScreenLocker(activity);
    }
}
