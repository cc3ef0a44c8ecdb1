package com.dradario.familytracker.feature.acceptinvite.analytics;

import com.dradario.familytracker.analytics3.AnalyticsErrorHandler;
import com.dradario.familytracker.common.ui.analytics.CommonAnalytics;
import analytics.core.Analyst;
import analytics.event.boardingpass.BoardingPassEvents;
import analytics.handler.CommonEventHandler;

import java.util.Map;

import kotlin.Metadata;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

@Metadata(
        mv = {1, 1, 16},
        d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0000\n\u0002\u0010\u0003\n\u0002\b\u0003\u0018\u00002\u00020\u0001:\u0001\u0014B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005¢\u0006\u0002\u0010\u0006J\u0006\u0010\u0007\u001a\u00020\bJ\u0006\u0010\t\u001a\u00020\bJ\u000e\u0010\n\u001a\u00020\b2\u0006\u0010\u000b\u001a\u00020\fJ\u0006\u0010\r\u001a\u00020\bJ\u0010\u0010\u000e\u001a\u00020\b2\u0006\u0010\u000f\u001a\u00020\u0010H\u0002J\u0011\u0010\u0011\u001a\u00020\b2\u0006\u0010\u000b\u001a\u00020\u0012H\u0096\u0001J\u0006\u0010\u0013\u001a\u00020\bR\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004¢\u0006\u0002\n\u0000R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004¢\u0006\u0002\n\u0000¨\u0006\u0015"},
        d2 = {"Lcom/dradario/familytracker/feature/acceptinvite/analytics/AcceptInviteAnalytics;", "Lcom/dradario/familytracker/common/ui/analytics/CommonAnalytics;", "analyst", "Lcom/dradario/analytics/IAnalyst;", "commonEventHandler", "Lcom/dradario/analytics/common/handler/CommonEventHandler;", "(Lcom/dradario/analytics/IAnalyst;Lcom/dradario/analytics/common/handler/CommonEventHandler;)V", "logBoardingPassed", "", "logInviteAccepted", "logInviteFailed", "error", "Lcom/dradario/familytracker/feature/acceptinvite/analytics/AcceptInviteAnalytics$Error;", "logInviteNotAccepted", "logInviteResult", "paramName", "", "logNoNetworkError", "", "logScreenShown", "Error", "feature-accept-invite_release"}
)
public final class AcceptInviteAnalytics implements CommonAnalytics {
    private final Analyst analyst;
    private final CommonEventHandler commonEventHandler;
    // Delegate that implements CommonAnalytics on top of the same analyst
    private final AnalyticsErrorHandler analytics;

    private final void logInviteResult(String paramName) {
        Map params = MapsKt.mapOf(TuplesKt.to("accept", paramName));
        this.analyst.logEvent("event_invitation_screen_result", params);
    }

    public final void logInviteAccepted() {
        this.logInviteResult("true");
    }

    public final void logInviteNotAccepted() {
        this.logInviteResult("false");
    }

    public final void logBoardingPassed() {
        this.commonEventHandler.handleEvent(BoardingPassEvents.forPurchase(false));
    }

    public final void logInviteFailed(@NotNull AcceptInviteAnalytics.Error error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        Map params = MapsKt.mapOf(TuplesKt.to("error", error.getValue()));
        this.analyst.logEvent("event_invitation_screen_result", params);
    }

    @Override
    public void logNoNetworkError(@NotNull Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        this.analytics.handleError(error);
    }

    public final void logScreenShown() {
        this.analyst.logEvent("show_invitation_screen");
    }

    public AcceptInviteAnalytics(@NotNull Analyst analyst, @NotNull CommonEventHandler commonEventHandler) {
        Intrinsics.checkParameterIsNotNull(analyst, "analyst");
        Intrinsics.checkParameterIsNotNull(commonEventHandler, "commonEventHandler");
        this.analyst = analyst;
        this.commonEventHandler = commonEventHandler;
        this.analytics = new AnalyticsErrorHandler(this.analyst);
    }

    @Metadata(
            mv = {1, 1, 16},
            d1 = {"\u0000$\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0010\u000e\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\b6\u0018\u00002\u00020\u0001:\u0004\u0007\b\t\nB\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003¢\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003¢\u0006\b\n\u0000\u001a\u0004\b\u0005\u0010\u0006\u0082\u0001\u0004\u000b\f\r\u000e¨\u0006\u000f"},
            d2 = {"Lcom/dradario/familytracker/feature/acceptinvite/analytics/AcceptInviteAnalytics$Error;", "", "value", "", "(Ljava/lang/String;)V", "getValue", "()Ljava/lang/String;", "ExpiredLink", "Other", "SameGroup", "WrongLink", "Lcom/dradario/familytracker/feature/acceptinvite/analytics/AcceptInviteAnalytics$Error$SameGroup;", "Lcom/dradario/familytracker/feature/acceptinvite/analytics/AcceptInviteAnalytics$Error$ExpiredLink;", "Lcom/dradario/familytracker/feature/acceptinvite/analytics/AcceptInviteAnalytics$Error$WrongLink;", "Lcom/dradario/familytracker/feature/acceptinvite/analytics/AcceptInviteAnalytics$Error$Other;", "feature-accept-invite_release"}
    )
    public abstract static class Error {
        @NotNull
        private final String value;

        @NotNull
        public final String getValue() {
            return this.value;
        }

        private Error(String value) {
            this.value = value;
        }

        public Error(String value, DefaultConstructorMarker marker) {
            this(value);
        }

        public static final class Other extends AcceptInviteAnalytics.Error {
            @NotNull
            public static final AcceptInviteAnalytics.Error.Other INSTANCE;

            private Other() {
                super("internet_issue", null);
            }

            static {
                AcceptInviteAnalytics.Error.Other instance = new AcceptInviteAnalytics.Error.Other();
                INSTANCE = instance;
            }
        }

        public static final class WrongLink extends AcceptInviteAnalytics.Error {
            @NotNull
            public static final AcceptInviteAnalytics.Error.WrongLink INSTANCE;

            private WrongLink() {
                super("wrong_ling", null);
            }

            static {
                AcceptInviteAnalytics.Error.WrongLink instance = new AcceptInviteAnalytics.Error.WrongLink();
                INSTANCE = instance;
            }
        }

        public static final class ExpiredLink extends AcceptInviteAnalytics.Error {
            @NotNull
            public static final AcceptInviteAnalytics.Error.ExpiredLink INSTANCE;

            private ExpiredLink() {
                super("expired_link", null);
            }

            static {
                AcceptInviteAnalytics.Error.ExpiredLink instance = new AcceptInviteAnalytics.Error.ExpiredLink();
                INSTANCE = instance;
            }
        }

        public static final class SameGroup extends AcceptInviteAnalytics.Error {
            @NotNull
            public static final AcceptInviteAnalytics.Error.SameGroup INSTANCE;

            private SameGroup() {
                super("same_group", null);
            }

            static {
                AcceptInviteAnalytics.Error.SameGroup instance = new AcceptInviteAnalytics.Error.SameGroup();
                INSTANCE = instance;
            }
        }
    }
}
