/*
 * Measures the straight-line distance in metres between two coordinates, and turns a metre value
 * into a localized label using a kilometre or a metre string resource.
 */
package com.dradario.familytracker.common.ui.ext;

import android.content.Context;
import android.location.Location;

import com.dradario.familytracker.system.EmptyStringKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class DistanceKt {

    public static final float distanceBetween(final double latitude1, final double longitude1, final double latitude2, final double longitude2) {
        final Location location = new Location(EmptyStringKt.empty(StringCompanionObject.INSTANCE));
        location.setLatitude(latitude1);
        location.setLongitude(longitude1);
        final Location location2 = new Location(EmptyStringKt.empty(StringCompanionObject.INSTANCE));
        location2.setLatitude(latitude2);
        location2.setLongitude(longitude2);
        // Two throwaway Location objects are built only to reuse Location.distanceTo, which
        // returns metres as a float.
        return location2.distanceTo(location);
    }

    public static final String formatDistance(final float distance, final Context context, final int bigDistanceRes, final int smallDistanceRes) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        String formatted;
        String expression;
        if (distance >= 1000) {
            // From 1000 m up the resource receives kilometres as a float, so 1500 becomes 1.5.
            formatted = context.getString(bigDistanceRes, distance / 1000);
            expression = "context.getString(bigDis\u2026 distance / METERS_IN_KM)";
        } else {
            final long meters = kotlin.math.MathKt.roundToLong(distance);
            // Below 1000 m the value is rounded and then cut down to a multiple of ten: 347.6
            // rounds to 348 and is shown as 340.
            formatted = context.getString(smallDistanceRes, meters - meters % 10);
            expression = "context.getString(smallD\u2026anceRes, roundedDistance)";
        }
        Intrinsics.areEqual(formatted, expression);
        return formatted;
    }
}
