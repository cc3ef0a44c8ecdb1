/*
 * Records onboarding and profile-creation events through an Analyst, each under a fixed event
 * name, and forwards errors to an AnalyticsErrorHandler built on the same Analyst. The event
 * methods share one navigation-type gate through isForward, and all but onGdprAnswered route
 * through trackEvent.
 */
package com.dradario.familytracker.profilecreation.analytics;

import com.dradario.familytracker.analytics3.AnalyticsErrorHandler;
import com.dradario.familytracker.analytics3.ErrorHandler;
import com.dradario.familytracker.navigation.NavigationType;
import com.dradario.familytracker.navigation.ScreenTransition;

import analytics.core.Analyst;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class OnboardingAnalytics implements ErrorHandler {
    private final Analyst analyst;
    /**
     * Created in the constructor from the same Analyst, so callers cannot supply a different error
     * handler.
     */
    private final AnalyticsErrorHandler analyticsTracker;

    public OnboardingAnalytics(Analyst analyst) {
        this.analyst = analyst;
        this.analyticsTracker = new AnalyticsErrorHandler(analyst);
    }

    private final boolean isForward(ScreenTransition navigationArgument) {
        // True only for NavigationType.FORWARD; every other type makes the event methods do
        // nothing, and a null navigationArgument throws NullPointerException here.
        return navigationArgument.getNavigationType() == NavigationType.FORWARD;
    }

    // Events are only logged when the screen is reached by forward navigation
    private final void trackEvent(ScreenTransition navigationArgument, String eventName) {
        if (isForward(navigationArgument)) {
            this.analyst.logEvent(eventName);
        }
    }

    public final void onAvatarCompleted(ScreenTransition navigationArgument) {
        trackEvent(navigationArgument, "event_avatar_completed");
    }

    /**
     * Does its own forward check instead of calling trackEvent because this event carries a
     * parameter map.
     */
    public final void onGdprAnswered(ScreenTransition navigationArgument, boolean agree) {
        if (isForward(navigationArgument)) {
            // The answer is sent as the text "true" or "false" under the key agree, e.g. agree =
            // false logs tap_gdpr with agree mapped to "false".
            Map params = MapsKt.mapOf(TuplesKt.to("agree", String.valueOf(agree)));
            this.analyst.logEvent("tap_gdpr", params);
        }
    }

    /**
     * Not gated by navigation type: every throwable reaches the error handler.
     */
    public void onError(Throwable throwable) {
        this.analyticsTracker.handleError(throwable);
    }

    public final void onProfileCompleted(ScreenTransition navigationArgument) {
        trackEvent(navigationArgument, "event_profile_completed");
    }

    public final void onProfileCreationShown(ScreenTransition navigationArgument) {
        trackEvent(navigationArgument, "show_profile_creation");
    }

    public final void onAvatarTapped(ScreenTransition navigationArgument) {
        trackEvent(navigationArgument, "tap_avatar");
    }

    public final void onNextProfileTapped(ScreenTransition navigationArgument) {
        trackEvent(navigationArgument, "tap_next_profile_creation");
    }

    public final void onPrivacyPolicyTapped(ScreenTransition navigationArgument) {
        trackEvent(navigationArgument, "tap_pp");
    }

    public final void onTermsTapped(ScreenTransition navigationArgument) {
        trackEvent(navigationArgument, "tap_tou");
    }
}
