/*
 * Changes a map's display type only when it differs from the current one, so repeated calls with
 * the same type do nothing.
 */
package com.dradario.familytracker.common.ui.ext;

import com.google.android.gms.maps.GoogleMap;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleMapKt {
    public static final void updateMapType(final GoogleMap map, final int mapType) {
        Intrinsics.checkParameterIsNotNull(map, "$this$updateMapType");
        if (map.getMapType() != mapType) {
            map.setMapType(mapType);
        }
    }
}
