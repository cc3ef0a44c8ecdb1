package com.dradario.familytracker.map.util;

import android.content.Context;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class MapZoom {

    // Map distance covered by one screen pixel at the given latitude and zoom level.
    public static final float metersPerPixel(Context context, double latitude, float zoom) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        // On a 1080-pixel-wide screen at the equator and zoom 0 this is about 57979; each extra
        // zoom level halves it.
        return (float) ((((1080.0f / ((float) resources.getDisplayMetrics().widthPixels)) * 57978.9014d) * Math.cos((latitude * 3.141592653589793d) / 180)) / ((float) Math.pow(2.0d, (double) zoom)));
    }

    // Steps the zoom until the distance spans between half of maxSize and maxSize pixels,
    // halving the step and turning back on each overshoot.
    public static final float findZoomLevel(boolean zoomIn, double latitude, float zoom, float maxZoom, float minZoom, float maxSize, float distance, Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        float step = 0.5f;
        float minSize = maxSize * 0.5f;
        // Starting above maxSize forces at least one step.
        float size = 2 * maxSize;
        while (size < minSize || size > maxSize) {
            zoom = zoomIn ? zoom + step : zoom - step;
            size = distance / metersPerPixel(context, latitude, zoom);
            if (zoomIn && size > maxSize || !zoomIn && size < minSize) {
                step /= 2.0f;
                zoomIn ^= true;
            }
        }
        // The search ignores the zoom limits; they are applied only here.
        return RangesKt.coerceIn(zoom, minZoom, maxZoom);
    }
}
