/*
 * Sends invite-flow actions to an Analyst as named events, and sends errors to an
 * AnalyticsErrorHandler built on that same Analyst. The three add-first-member methods go through
 * trackIfForward. It logs only when the transition's navigation mode is ReloadMode.FORWARD, so
 * arriving at the screen any other way logs nothing. The contacts method always logs, and attaches
 * the placement's value.
 */
package com.dradario.familytracker.invite.analytics;

import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.navigation.ReloadMode;
import com.dradario.familytracker.navigation.ScreenTransitionArgs;
import com.dradario.familytracker.analytics3.AnalyticsErrorHandler;
import com.dradario.familytracker.analytics3.ErrorHandler;

import analytics.core.Analyst;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class InviteAnalytics implements ErrorHandler {
    private final Analyst analyst;
    private final AnalyticsErrorHandler errorTracker;

    public InviteAnalytics(Analyst analyst) {
        Intrinsics.checkParameterIsNotNull(analyst, "analyst");
        // The error tracker wraps the Analyst passed in, so events and errors both report through
        // one instance. The null check runs first, so a null analyst fails before either field is
        // set.
        this.errorTracker = new AnalyticsErrorHandler(analyst);
        this.analyst = analyst;
    }

    private final boolean isForward(ScreenTransitionArgs screenTransitionArgs) {
        return screenTransitionArgs.getNavigationMode() == ReloadMode.FORWARD;
    }

    /**
     * A null navigation mode, or any mode other than FORWARD, makes the == test false, and no
     * event is logged.
     */
    private final void trackIfForward(ScreenTransitionArgs screenTransitionArgs, String str) {
        if (isForward(screenTransitionArgs)) {
            this.analyst.logEvent(str);
        }
    }

    public final void trackShowAddFirstMember(ScreenTransitionArgs navigationArgument) {
        Intrinsics.checkParameterIsNotNull(navigationArgument, "navigationArgument");
        trackIfForward(navigationArgument, "show_add_first_member");
    }

    public final void trackSkipAddFirstMember(ScreenTransitionArgs navigationArgument) {
        Intrinsics.checkParameterIsNotNull(navigationArgument, "navigationArgument");
        trackIfForward(navigationArgument, "tap_skip_add_first_member");
    }

    public final void trackNextAddFirstMember(ScreenTransitionArgs navigationArgument) {
        Intrinsics.checkParameterIsNotNull(navigationArgument, "navigationArgument");
        trackIfForward(navigationArgument, "tap_next_add_first_member");
    }

    public final void trackSelectFromContacts(Placement placement) {
        Intrinsics.checkParameterIsNotNull(placement, "placement");
        Analyst analyst = this.analyst;
        // Builds a one-entry map under the key "placement". Unlike the methods above, no
        // navigation-mode check applies here.
        Map params = MapsKt.mapOf(TuplesKt.to("placement", placement.getValue()));
        analyst.logEvent("tap_select_from_contacts", params);
    }

    public void onError(Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        this.errorTracker.handleError(error);
    }
}
