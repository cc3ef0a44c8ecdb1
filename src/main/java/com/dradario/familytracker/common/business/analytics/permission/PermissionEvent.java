package com.dradario.familytracker.common.business.analytics.permission;

import com.dradario.familytracker.system.EmptyStringKt;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.StringCompanionObject;

@Metadata(
        mv = {1, 1, 16},
        d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000e\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b6\u0018\u00002\u00020\u0001:\u0004\u0007\b\t\nB\u0011\b\u0002\u0012\b\b\u0002\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u0082\u0001\u0004\u000b\f\r\u000e\u00a8\u0006\u000f"},
        d2 = {"Lcom/dradario/familytracker/common/business/analytics/permission/PermissionAnalyticsEvent;", "", "value", "", "(Ljava/lang/String;)V", "getValue", "()Ljava/lang/String;", "Allow", "AllowForeground", "Deny", "Show", "Lcom/dradario/familytracker/common/business/analytics/permission/PermissionAnalyticsEvent$Show;", "Lcom/dradario/familytracker/common/business/analytics/permission/PermissionAnalyticsEvent$Allow;", "Lcom/dradario/familytracker/common/business/analytics/permission/PermissionAnalyticsEvent$Deny;", "Lcom/dradario/familytracker/common/business/analytics/permission/PermissionAnalyticsEvent$AllowForeground;", "common-business_release"}
)
public abstract class PermissionEvent {
    private final String value;

    public final String getValue() {
        return this.value;
    }

    private PermissionEvent(String value) {
        this.value = value;
    }

    // Falls back to an empty value when bit 0 of the mask is set
    PermissionEvent(String value, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? EmptyStringKt.empty(StringCompanionObject.INSTANCE) : value);
    }

    public PermissionEvent(String value, DefaultConstructorMarker marker) {
        this(value);
    }

    public static final class Show extends PermissionEvent {
        public static final PermissionEvent.Show INSTANCE = new PermissionEvent.Show();

        private Show() {
            super((String) null, 1, (DefaultConstructorMarker) null);
        }
    }

    public static final class Allow extends PermissionEvent {
        public static final PermissionEvent.Allow INSTANCE = new PermissionEvent.Allow();

        private Allow() {
            super("allow", (DefaultConstructorMarker) null);
        }
    }

    public static final class Deny extends PermissionEvent {
        public static final PermissionEvent.Deny INSTANCE = new PermissionEvent.Deny();

        private Deny() {
            super("deny", (DefaultConstructorMarker) null);
        }
    }

    public static final class AllowForeground extends PermissionEvent {
        public static final PermissionEvent.AllowForeground INSTANCE = new PermissionEvent.AllowForeground();

        private AllowForeground() {
            super("allow_only_while_using_the_app", (DefaultConstructorMarker) null);
        }
    }
}
