package com.dradario.familytracker.common.ui.ext;

import com.dradario.familytracker.common.ui.ext.GoogleMap;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleMapKt {
    public static final void updateMapType(final GoogleMap map, final int mapType) {
        Intrinsics.checkParameterIsNotNull(map, "$this$updateMapType");
        // setMapType is called only when the type differs, so repeated calls with the same type do
        // nothing.
        if (map.b() != mapType) {
            map.a(mapType);
        }
    }
}
