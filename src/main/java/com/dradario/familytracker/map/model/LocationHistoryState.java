package com.dradario.familytracker.map.model;

import java.util.Locale;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\u000e\n\u0002\b\b\b\u0086\u0001\u0018\0 \n2\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\nB\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006j\u0002\b\u0007j\u0002\b\bj\u0002\b\t\u00a8\u0006\u000b", d2 = {"Lcom/dradario/familytracker/business/map/domain/model/LocationHistoryState;", "", "value", "", "(Ljava/lang/String;ILjava/lang/String;)V", "getValue", "()Ljava/lang/String;", "IDLE", "WALKING", "IGNORE", "Companion", "business-map_release"}, mv = {1, 1, 16})
public enum LocationHistoryState {
    IDLE("IDLE"),
    WALKING("WALK"),
    IGNORE("IGNORE");

    public static final Companion companion = new Companion(null);
    private final String value;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Anything other than IDLE or IGNORE is treated as WALKING
        public final LocationHistoryState fromValue(String value) {
            Intrinsics.checkParameterIsNotNull(value, "value");
            String str = value.toUpperCase(Locale.US);
            Intrinsics.checkExpressionValueIsNotNull((Object) str, "(this as java.lang.String).toUpperCase(locale)");
            String str2 = str;
            switch (str2.hashCode()) {
                case 2242516:
                    if (str2.equals("IDLE")) {
                        return LocationHistoryState.IDLE;
                    }
                    break;
                case -2137067054:
                    if (str2.equals("IGNORE")) {
                        return LocationHistoryState.IGNORE;
                    }
                    break;
            }
            return LocationHistoryState.WALKING;
        }

        public final LocationHistoryState fromSpeed(float speed) {
            if (speed > 0) {
                return LocationHistoryState.WALKING;
            }
            return LocationHistoryState.IDLE;
        }
    }

    private LocationHistoryState(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
