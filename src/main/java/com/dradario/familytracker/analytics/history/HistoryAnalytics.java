/*
 * Turns history-screen, tutorial and member-tap situations into named analytics events with string
 * parameters, and hands them to the injected Analyst, the only state the class holds. Each public
 * track method logs exactly one event. trackPlacement and trackMapTutorialState both go through
 * trackMembers and differ only in how the Placement is chosen. trackTutorialStep uses
 * tutorialStepName to decide between a bare event and one carrying a step parameter. Every
 * parameter value is sent as a string, so booleans and codes are converted before each map is
 * built.
 */
package com.dradario.familytracker.analytics.history;

import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.navigation.TutorialStep;

import analytics.core.Analyst;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;

public final class HistoryAnalytics {

    private final Analyst analyst;

    public HistoryAnalytics(Analyst analyst) {
        Intrinsics.checkParameterIsNotNull(analyst, "analyst");

        this.analyst = analyst;
    }

    /**
     * Maps a tutorial step to the text sent as the step parameter. NO_TUTORIAL yields the name
     * that trackTutorialStep checks for so it can log a different event instead.
     */
    private final String tutorialStepName(TutorialStep tutorialStep) {
        String stepString;
        switch (tutorialStep) {
            case NO_TUTORIAL:
                stepString = "no_tutorial";
                break;
            case TUTORIAL_START:
                stepString = "main_menu";
                break;
            case TUTORIAL_FRIENDS:
                stepString = "add_member";
                break;
            case TUTORIAL_PLACES:
                stepString = "add_place";
                break;
            default:
                // Only the four listed steps map to names; any other TutorialStep value throws
                // NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
        }
        return stepString;
    }

    /**
     * Logs tap_members with the placement's value as its single parameter. getValue is called on
     * the argument directly, so both public callers check for null before reaching here.
     */
    private final void trackMembers(Placement placement) {
        Map eventParamsMap = MapsKt.mapOf(TuplesKt.to("placement", placement.getValue()));
        analyst.logEvent("tap_members", eventParamsMap);
    }

    public final void trackShowHistory(HistoryAnalyticsEvent event, boolean paramValue) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // True means the history shown is the user's own. For example, an event with isEmpty false
        // and hasError true, shown with paramValue false, logs belong=member, is_empty=false and
        // error_code=1.
        String belong = paramValue ? "myself" : "member";
        int errorCode = event.getHasError() ? 1 : 0;
        Map eventParamsMap = MapsKt.mapOf(TuplesKt.to("placement", event.getPlacement().getValue()), TuplesKt.to("belong", belong), TuplesKt.to("is_empty", String.valueOf(event.getIsEmpty())),
                TuplesKt.to("error_code", String.valueOf(errorCode)));
        analyst.logEvent("show_history", eventParamsMap);
    }

    public final void trackHideHistory() {
        analyst.logEvent("event_hide_history");
    }

    public final void trackNoInternetError() {
        analyst.logEvent("error_no_internet");
    }

    public final void trackPlacement(Placement placement) {
        Intrinsics.checkParameterIsNotNull(placement, "placement");
        trackMembers(placement);
    }

    public final void trackMapTutorialState(TutorialStep mapTutorialState) {
        Intrinsics.checkParameterIsNotNull(mapTutorialState, "mapTutorialState");
        Placement placement;
        // Only NO_TUTORIAL counts as the main menu. Every other step is attributed to the Tutorial
        // placement, so a tap during any tutorial step logs the same placement.
        switch (mapTutorialState) {
            case NO_TUTORIAL:
                placement = Placement.MainMenu.instance;
                break;
            default:
                placement = Placement.Tutorial.instance;
                break;
        }
        trackMembers(placement);
    }

    public final void trackTutorialStep(TutorialStep mapTutorialState) {
        Intrinsics.checkParameterIsNotNull(mapTutorialState, "mapTutorialState");
        String tutorialStepName = tutorialStepName(mapTutorialState);
        // The check is made on the mapped name, so NO_TUTORIAL logs show_main_screen with no
        // parameters and returns before show_tutorial. TUTORIAL_FRIENDS instead logs show_tutorial
        // with step=add_member.
        if (Intrinsics.areEqual((Object) tutorialStepName, (Object) "no_tutorial")) {
            analyst.logEvent("show_main_screen");
            return;
        }
        Map eventParamsMap = MapsKt.mapOf(TuplesKt.to("step", tutorialStepName));
        analyst.logEvent("show_tutorial", eventParamsMap);
    }
}
