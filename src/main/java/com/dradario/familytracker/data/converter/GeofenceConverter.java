/*
 * Converts two enum-like values to and from the strings stored for them, using two matching pairs
 * of static methods. Each writer turns null into an empty string. Each reader turns null or empty
 * text into a default, so a null written by one comes back as that default rather than null.
 */
package com.dradario.familytracker.data.converter;

import com.dradario.familytracker.history.data.ProfileLocationEntity;
import com.dradario.familytracker.map.model.LocationHistoryState;

public final class GeofenceConverter {
    static {
        new GeofenceConverter();
    }

    /**
     * Private, so callers use the static methods without creating instances.
     */
    private GeofenceConverter() {
    }

    public static final LocationHistoryState parseTransitionType(String str) {
        boolean isEmpty;
        if (str != null) {
            if (str.length() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
        } else {
            isEmpty = true;
        }
        // Null or empty text falls back to WALKING. For example, transitionTypeToString(null)
        // stores "", and reading "" back gives WALKING.
        if (isEmpty) {
            return LocationHistoryState.WALKING;
        }
        // Non-empty text is passed unchanged to fromValue, with no trimming or case change.
        return LocationHistoryState.companion.fromValue(str);
    }

    public static final String transitionTypeToString(LocationHistoryState locationHistoryState) {
        String value;
        if (locationHistoryState != null) {
            value = locationHistoryState.getValue();
        } else {
            value = null;
        }
        if (value != null) {
            return value;
        }
        return "";
    }

    public static final ProfileLocationEntity.SendState parseAction(String str) {
        boolean isEmpty;
        if (str != null) {
            if (str.length() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
        } else {
            isEmpty = true;
        }
        // Uses the same fallback as parseTransitionType, here to SENT. Non-empty text is looked up
        // through valueOf with no trimming or case change.
        if (isEmpty) {
            return ProfileLocationEntity.SendState.SENT;
        }
        return ProfileLocationEntity.SendState.valueOf(str);
    }

    public static final String actionToString(ProfileLocationEntity.SendState sendState) {
        String sendState2;
        if (sendState != null) {
            sendState2 = sendState.toString();
        } else {
            sendState2 = null;
        }
        if (sendState2 != null) {
            return sendState2;
        }
        return "";
    }
}
